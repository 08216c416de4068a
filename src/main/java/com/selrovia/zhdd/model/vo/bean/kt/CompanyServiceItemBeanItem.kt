/*
 * Serializable company service entry whose nullable fields default to empty strings or zero.
 */
package com.selrovia.zhdd.model.vo.bean.kt

import java.io.Serializable

data class CompanyServiceItemBeanItem(
    var img: String? = "",
    var introduce: String? = "",
    var name: String? = "",
    var products: String? = "",
    var serviceStatues: Int? = 0
) : Serializable {
}
