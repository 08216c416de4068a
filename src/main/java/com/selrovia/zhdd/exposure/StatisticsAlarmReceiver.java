/*
 * Handles the broadcast fired by the statistics service's alarm. It calls
 * ZddApplication.getAppVersionCode and discards the result, and catches any Exception so it does
 * not escape onReceive.
 */
package com.selrovia.zhdd.exposure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovia.zhdd.ZddApplication;

public class StatisticsAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ZddApplication.getAppVersionCode();
        } catch (Exception e) {
            String val = "----" + e.getMessage() + "----";
        }

    }

}
