/*
 * Serializable shop category tab, in which bannerId alone stays mutable after construction.
 */
package com.selrovia.zhdd.model.vo.bean.kt

import java.io.Serializable

data class ShopTabBean(
    val cateName: String,
    val id: Int,
    val isShow: Int,
    var bannerId: Int,
    val pid: Int
) : Serializable
