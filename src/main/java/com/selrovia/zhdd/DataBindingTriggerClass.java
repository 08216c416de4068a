/*
 * Declares an empty public class with no fields or methods.
 */
package com.selrovia.zhdd;

public class DataBindingTriggerClass {

}
