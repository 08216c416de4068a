/*
 * Extends ApiCodes with three business codes, 401, 403 and 426, exposed as compile-time constants
 * through the companion object.
 */
package com.selrovia.zhdd.component.data

import app.net.code.ApiCodes

/**
 * 业务相关的错误码
 */
class ResultCode : ApiCodes() {

    companion object {
        /**
         * 文档描述：token错误的错误码
         */
        const val SUCCESS_CODE_ERROR_TOKEN = 401

        /**
         * 文档描述：token超时的错误码
         */
        const val SUCCESS_CODE_OUTIME_TOKEN = 403

        /**
         * 文档描述：更新策略的错误码
         */
        const val SUCCESS_CODE_UPGRADE_FOUCE = 426
    }


}
