/*
 * Holds one data-record row as mutable fields with empty or zero defaults; itemType, required by
 * MultiItemEntity, tells a multi-type list adapter which layout to use.
 */
package com.selrovia.zhdd.model.vo.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class DataRecordBean : MultiItemEntity {
    var userId: Int = 0
    override var itemType: Int = 0
    var openId: String = ""
    var id: Int = 0
    var wxName: String = ""
    var title: String = ""
    var tblziyuanId: Int = 0
    var createTime: String = ""
    var updateTime: String = ""
    var phone: String = ""
    var isVip: Int = 0
    var frequency: Int = 0
    var eventType: Int = 0
    var headimgurl: String = ""
    var picBre: String = ""
    var labelName: String = ""
    var type: Int = 0
}
