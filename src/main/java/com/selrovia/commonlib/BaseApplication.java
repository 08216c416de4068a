package com.selrovia.commonlib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application base of the first version: holds the instance and the preference store that
 * {@link com.selrovia.commonlib.db.SystemPreferences} reads and writes.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public SharedPreferences securitySharedPreference;

    public static BaseApplication getBaseInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        securitySharedPreference = getSharedPreferences("system_preferences", Context.MODE_PRIVATE);
    }
}
