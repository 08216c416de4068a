// Stand-in for Tencent TPNS push (not served): vendor channel settings, kept in memory.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {
    private static final Map<String, String> SETTINGS = new HashMap<>();
    private static boolean sOtherPush;

    public static void setMiPushAppId(Context context, String appId) {
        SETTINGS.put("mi_app_id", appId);
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        SETTINGS.put("mi_app_key", appKey);
    }

    public static void setOppoPushAppId(Context context, String appId) {
        SETTINGS.put("oppo_app_id", appId);
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        SETTINGS.put("oppo_app_key", appKey);
    }

    public static void enableOtherPush(Context context, boolean enable) {
        sOtherPush = enable;
    }
}
