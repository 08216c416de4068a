/*
 * Mutable label entry with a selection flag and an update count.
 */
package com.selrovia.zhdd.model.vo.bean

data class ResourceLeftBean(
        var labelContent: String = "",
        var selected: Boolean = false,
        var updateCount: Int = 0
)
