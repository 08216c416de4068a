/*
 * Turns multipart parts into a key=value& string. It keeps only parts whose first header yields a
 * field name and whose body is under 1024 bytes, and a later part with the same name replaces an
 * earlier one.
 */
package com.selrovia.zhdd.component.data

import okhttp3.MultipartBody
import okio.Buffer
import java.io.IOException

object RequestBodyHelper {

    /**
     * 将上传参数加载url后面，不要应用该方法
     * @param   params  请求源
     * @return String
     */
    @Throws(IOException::class)
    fun appendParamsToUrl(params: ArrayList<MultipartBody.Part>): String {
        val simpleMethod = StringBuilder()
        val allParams = mutableMapOf<String, String>()
        params.forEach {
            val  requestBody = it.body
            // Spaces and quotes are stripped before splitting, so form-data; name="a" splits into
            // form-data and name=a, giving key a.
            it.headers?.value(0)?.replace(" ", "")?.replace("\"", "")
                ?.split(";")?.apply {
                    if (this.size == 2) {
                        this[1].split("=").apply {
                            if (this.size > 1 && requestBody.contentLength() < 1024) {
                                val buffered = Buffer().apply {
                                    requestBody.writeTo(this)
                                }
                                allParams[this[1]] = buffered.readUtf8()
                            }
                        }
                    }
                }
        }
        allParams.forEach {
            simpleMethod.apply {
                append(it.key).append("=").append(it.value).append("&")
            }
        }
        return simpleMethod.toString()
    }
}
