/*
 * Reuses a single Toast, so a new message replaces the text on screen instead of queueing another
 * toast. The Toast is built with the context from the first call and then reused for every later
 * call.
 */
package com.selrovia.commonlib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil instance;
    private Toast mToast;

    private ToastUtil(){}

    public static ToastUtil getToastUtil(){
        if (instance == null){
            // Lazy creation without locking. It is meant to be called from the UI thread, where
            // toasts are shown.
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showToast(Context context, String text){
        if(mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            // The duration is set again on every call, so each message is shown for the short
            // period.
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
