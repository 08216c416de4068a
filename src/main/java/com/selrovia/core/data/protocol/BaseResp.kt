/*
 * Generic response envelope, where isSuccess treats both code 0 and code 200 as success.
 */
package com.selrovia.core.data.protocol

data class BaseResp<out T>(val code: Int, val msg: String, val data: T?) {
    fun getICode() = code
    fun getMessage() = msg
    
    fun isSuccess() = code == 0 || code == 200
}
