/*
 * Holds one shop product, with defaults so absent fields become empty strings or zero, and lets
 * the same object act as a sectioned-list entry, where a title makes it a section header.
 */
package com.selrovia.zhdd.model.vo.bean.kt

import com.chad.library.adapter.base.entity.SectionEntity

data class ShopProductBean(
    val barCode: String = "",
    val browse: Int = 0,
    val cateId: String = "",
    val createTime: String = "",
    val description: String = "",
    val ficti: Int = 0,
    val id: Int = 0,
    var image: String = "",//链接
    val integral: Int = 0,
    val isPostage: Int = 0,
    val isShow: Int = 0,
    val keyword: String = "",
    val price: Double = 0.toDouble(),
    val sales: Int = 0,
    val sliderImage: String = "",
    val stock: Int = 0,
    val storeInfo: String = "",
    val storeName: String = "",
    val unitName: String = "",
    val updateTime: String = "",
    val vipPrice: Double = 0.toDouble(),
    var title: String? = null,
    var attrs: ArrayList<ProductSpecificationBean>? = null
) : SectionEntity {
    /**
     * A header only when title is neither null nor empty; otherwise the entry is an ordinary
     * product row.
     */
    override val isHeader: Boolean
        get() = title?.isNotEmpty() ?: false

    override val itemType: Int
        get() = super.itemType

}
