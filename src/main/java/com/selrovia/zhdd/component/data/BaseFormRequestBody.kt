/*
 * Builds the form map sent with a request: caller entries go in first, then the fixed token,
 * source and shop_url fields and a source key overwrite any caller keys of the same name.
 */
package com.selrovia.zhdd.component.data

import app.util2.DeviceInfo
import app.push.config.XgTokenKeys
import app.util3.PreferenceStore

/**
 * @文件描述：请求参数封装
 */
class BaseFormRequestBody(private var dataMap: HashMap<String, Any>?) {
    fun toRequestBody(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {

            // 外来参数优先放参数里面
            if (!dataMap.isNullOrEmpty()) {
                putAll(dataMap!!)
            }

            // 来源key
            val userToken = PreferenceStore.getString(XgTokenKeys.xgTokenKey)
            val token = "YOUR_API_TOKEN"
            put("token", token)
            put("source", "android")
            put("shop_url","shop262")
            // Uses the stored push token, or the device id when that stored string is empty.
            put("source_key", userToken.ifEmpty { DeviceInfo.getDeviceId() })
        }
    }
}
