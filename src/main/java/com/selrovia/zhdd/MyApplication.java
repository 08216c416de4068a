/*
 * Extends BaseApplication and publishes itself through a static instance that is set in onCreate.
 * It keeps the signed-in user in memory. At startup, init restores userInfo from JSON stored under
 * KEY_USER_INFO. saveInfo writes both the field and the JSON, and clearUserInfo removes the stored
 * token and info and nulls the field.
 */
package com.selrovia.zhdd;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrovia.commonlib.BaseApplication;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.zhdd.bean.MUserBean;
import com.selrovia.zhdd.config.MyConfig;

public class MyApplication extends BaseApplication {

	/**
	 * Null until onCreate runs, so getInstance returns null before then.
	 */
	public static MyApplication instance;

	/**
	 * Stays null until stored JSON is restored or saveInfo is called.
	 */
	public MUserBean userInfo = null;
	
	public static synchronized MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		init();
	}

	private void init() {
		// An empty default means a missing key skips parsing and leaves userInfo null.
		String info = securitySharedPreference.getString(MyConfig.KEY_USER_INFO, "");
		if (!TextUtils.isEmpty(info)){
			Gson gson = new Gson();
			userInfo = gson.fromJson(info, MUserBean.class);
		}
	}



	public void clearUserInfo() {
		SystemPreferences.remove(MyConfig.KEY_USER_TOKEN);
		SystemPreferences.remove(MyConfig.KEY_USER_INFO);
		// Clears the field through the singleton, which onCreate sets to this same object.
		MyApplication.getInstance().userInfo = null;
	}

	public void saveInfo( MUserBean userInfo) {
		this.userInfo = userInfo;
		Gson gson = new Gson();
		String json = gson.toJson(userInfo);
		// The stored JSON mirrors the in-memory object, so the next launch restores the same user.
		SystemPreferences.save(MyConfig.KEY_USER_INFO, json);
	}

}
