/*
 * Holds one comment or reply for a multi-type list. Replies nest as further CommentBean instances
 * in replyDTOList. itemType hands mItemType to the adapter.
 */
package com.selrovia.zhdd.model.vo.bean.kt

import com.chad.library.adapter.base.entity.MultiItemEntity

class CommentBean(
    nickname: String?,
    commentContent: String,
   var  replyDTOList: ArrayList<CommentBean>?,
    replyCount: Int,
    position: Int,
    childPosition:Int,
    mItemType: Int,
    replyNickname: String
) : MultiItemEntity
{
    var nickname:String? = ""
    var commentContent:String = ""
    var replyCount:Int = 0
    var position:Int = 0
    var childPosition:Int = 0
    var mItemType:Int = 0
    var replyNickname:String =""

    // Copies the constructor arguments into the mutable properties and overwrites their defaults,
    // so a null nickname stays null.
    init {
        this.nickname= nickname
        this.commentContent = commentContent
        this.replyCount = replyCount
        this.position = position
        this.childPosition = childPosition
        this.mItemType = mItemType
        this.replyNickname = replyNickname
    }
    // Returns the mItemType passed to the constructor, so one class can serve several item types.
    override val itemType: Int
        get() = mItemType
}
