/*
 * One product specification option; implements Serializable, and all fields default to non-null
 * values.
 */
package com.selrovia.zhdd.model.vo.bean.kt

import java.io.Serializable

class ProductSpecificationBean(
    var sku: String = "",//规格名称
    var price: Double = 0.00,//规格价格
    var checked: Boolean = false,
    var pic: String = "",//规格封面图
    var skuId: Int = 0,
    var unique: String = ""
) : Serializable
