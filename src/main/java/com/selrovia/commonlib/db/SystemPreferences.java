package com.selrovia.commonlib.db;

import android.content.SharedPreferences;

import com.selrovia.commonlib.BaseApplication;

/**
 * Static access to the application's preference store ({@link BaseApplication#securitySharedPreference}).
 */
public class SystemPreferences {

    private static SharedPreferences preferences() {
        return BaseApplication.getBaseInstance().securitySharedPreference;
    }

    /** The stored value, or "" when the key is missing. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
