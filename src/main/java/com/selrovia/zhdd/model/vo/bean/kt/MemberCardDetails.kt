/*
 * Holds a member card's details, each field nullable with a zero or empty default.
 */
package com.selrovia.zhdd.model.vo.bean.kt

data class MemberCardDetails(
        var id: Int? = 0,
        var memberDetailView: String? = "",
        var memberPoster: String? = "",
        var cardName: String? = "",
        var memberPrice: Double? = 0.0,
        var periods: Int? = 0
)
