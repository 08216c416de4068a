/*
 * Pairs a nullable boolean result with a prompt message string.
 */
package com.selrovia.zhdd.model.vo.bean.kt

data class ShareLimitBean(
    var result: Boolean? = false,
    var promptMessage: String? = ""
)
