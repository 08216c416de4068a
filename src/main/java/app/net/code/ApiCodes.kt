/*
 * Holds the response codes, 200 and 0, that mark a successful request.
 */
package app.net.code

/**
 * API 响应码统一管理类，包含成功请求的标记值。
 */
open class ApiCodes {
    companion object {
        /** 成功响应码 200 */
        const val SUCCESS = 200

        /** 成功响应码 0 */
        const val SUCCESS_ZERO = 0

    }
}
