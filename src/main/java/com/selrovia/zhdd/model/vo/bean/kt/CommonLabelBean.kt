/*
 * Selectable label whose isVip flag is a string defaulting to "0".
 */
package com.selrovia.zhdd.model.vo.bean.kt

data class CommonLabelBean(
    var itemKey:String= "",
    var itemName:String= "",
    var isVip:String= "0",
    var selected:Boolean= false
) {

}
