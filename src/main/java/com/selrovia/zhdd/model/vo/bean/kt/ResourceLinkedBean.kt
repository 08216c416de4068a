/*
 * Records one linked resource entry: a source's id, type and content plus user and parent-user
 * details; every field is nullable.
 */
package com.selrovia.zhdd.model.vo.bean.kt

data class ResourceLinkedBean(
    var createTime: String? = "",
    var headimgurl: String? = "",
    var nickname: String? = "",
    var parentPhone: String? = "",
    var parentUserId: Int? = 0,
    var phone: String? = "",
    var sourceContent: String? = "",
    var sourceId: Int? = 0,
    var sourceType: Int? = 0,
    var userId: Int? = 0
)
