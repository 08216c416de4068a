package com.selrovia.zhdd.component.data

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @文件描述：JSON 请求体封装。The parameters go out as one flat JSON object; no parameters give `{}`.
 */
class BaseRequestBody<T>(private var dataMap: T?) {
    fun toRequestBody(): RequestBody {
        val json = if (dataMap == null) "{}" else Gson().toJson(dataMap)
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
