/*
 * Binds a comment dialog list that mixes comments, replies and two row types that carry no data.
 * The layout and the bind method are both picked by itemType. Comment and reply rows are cast to
 * CommentBean. A reply row rounds only the outer corners of its group of sibling replies, and it
 * colours the replier's nickname in grey.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util2.dp
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.kt.CommentBean
import app.util3.SpanUtils
import com.zhdd.shape.layout.ShapeConstraintLayout

class CommentDialogMultiAdapter(list: ArrayList<MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {
    /**
     * Registers one layout per item type. Types 3 and 4 get layouts, but their bind methods change
     * nothing.
     */
    init {
        addItemType(1, 2131558855)
        addItemType(0, 2131558853)
        addItemType(3, 2131558856)
        addItemType(4, 2131558854)
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when(item.itemType) {
            0 -> bindReplyItem(helper, item as CommentBean)
            1 -> bindCommentItem(helper, item as CommentBean)
            3 -> bindSpacerItem(helper, item)
            4 -> bindDividerItem(helper, item)
            else -> bindCommentItem(helper, item as CommentBean)
        }
    }
    /**
     * These rows are shown exactly as inflated.
     */
    fun bindSpacerItem(holder: BaseViewHolder, item: MultiItemEntity) {}
    fun bindDividerItem(holder: BaseViewHolder, item: MultiItemEntity) {}
    fun bindReplyItem(holder: BaseViewHolder, item: CommentBean) {
    //回复布局
        val cl=holder.itemView.findViewById<ShapeConstraintLayout>(R.id.replayCl)
        //只有一条回复，直接加4个角的圆角
        if (item.replyCount==1){
            // A lone reply is both first and last, yet it shows the fold row and the lower-level
            // icon the way a first reply does.
            val background=cl.shapeDrawableBuilder
            background.setRadius(8.dp.toFloat())
            background.intoBackground()
            holder.itemView.findViewById<View>(R.id.foldLl).isVisible=true
            holder.itemView.findViewById<ImageView>(R.id.lowerLevelIv).isVisible=true
        }else{
            // Branches are tried in order. With replyCount 3, childPosition 0 gets the top
            // corners, 2 gets the bottom corners and 1 gets square corners. With replyCount 2,
            // position 1 matches replyCount-1.
            when(item.childPosition){
                //表示第一条回复给加上上方两个角的圆角
                0->{
                    val background=cl.shapeDrawableBuilder
                    background.setTopLeftRadius(8.dp.toFloat())
                    background.setTopRightRadius(8.dp.toFloat())
                    background.intoBackground()
                    // Only the first reply shows foldLl and lowerLevelIv. Every branch sets both
                    // views explicitly, because rows are recycled.
                    holder.itemView.findViewById<View>(R.id.foldLl).isVisible=true
                    holder.itemView.findViewById<ImageView>(R.id.lowerLevelIv).isVisible=true
                }
                //表示最后一条回复，给加上下方两个圆角
                item.replyCount-1->{
                    val background=cl.shapeDrawableBuilder
                    background.setBottomLeftRadius(8.dp.toFloat())
                    background.setBottomRightRadius(8.dp.toFloat())
                    background.intoBackground()
                    holder.itemView.findViewById<View>(R.id.foldLl).isVisible=false
                    holder.itemView.findViewById<ImageView>(R.id.lowerLevelIv).isVisible=false
                }
                else->{
                    val background=cl.shapeDrawableBuilder
                    background.setRadius(0f)
                    background.intoBackground()
                    holder.itemView.findViewById<View>(R.id.foldLl).isVisible=false
                    holder.itemView.findViewById<ImageView>(R.id.lowerLevelIv).isVisible=false
                }
            }
        }
        // The span runs from 0 to replyNickname.length, so only the nickname is grey. For example,
        // a 4-character nickname colours characters 0 to 3, and the reply marker and content keep
        // the default colour.
        val content= (item.replyNickname + " 回复："+item.commentContent)
        val replyNickname=item.replyNickname
        val colorSpan=SpanUtils.createColorSpan(content, "#707688", 0, replyNickname.length)
        holder.itemView.findViewById<TextView>(R.id.replayTv).text=colorSpan
    }

    fun bindCommentItem(holder: BaseViewHolder, item: CommentBean) {
        // Colours the nickname in the same grey. A null nickname gives an end of 0, so no range is
        // coloured.
        val colorSpan=SpanUtils.createColorSpan((item.nickname + ": "+item.commentContent), "#707688", 0, item.nickname?.length?:0)
        holder.itemView.findViewById<TextView>(R.id.tv_content).text=colorSpan
    }
}
