/*
 * Static logging wrappers that write under one shared tag, and only when LibConfig.IS_PRINT_LOG is
 * true. A call such as i("Login", 200) logs "Login == 200".
 */
package com.selrovia.commonlib.utils;

import android.util.Log;

import com.selrovia.commonlib.constant.LibConfig;

public class Logger {

    private static final String TAG = "app_commlib";

    public static void i(String obj, Object msg) {
        if(LibConfig.IS_PRINT_LOG){
            Log.i(TAG, obj + " == " + msg);
        }
    }

    public static void e(String obj, Object msg) {
        if(LibConfig.IS_PRINT_LOG){
            Log.e(TAG, obj + " == " + msg);
        }
    }

    public static void d(String obj, Object msg) {
        if(LibConfig.IS_PRINT_LOG){
            Log.d(TAG, obj + " == " + msg);
        }
    }
}
