/*
 * Binds DataRecordBean entries into three kinds of card in a multi-type list that supports
 * load-more. The card is chosen by the view type that each bean reports to
 * BaseMultiItemQuickAdapter. The init block ties each type code to a layout, and convert fills
 * that layout from the bean. Every tap on a card goes through a private helper to the
 * ItemClickListener passed in, so the host sees only onAvatarClick and onContentClick.
 */
package com.selrovia.zhdd.module.workbench.sub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.SpanUtils
import app.util3.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import de.hdodenhof.circleimageview.CircleImageView
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The given list becomes the adapter's data, and mixing in LoadMoreModule enables the library's
 * load-more support for this adapter.
 */
class AutoLoadDataCenterRecordAdapter(dataRecordBeans: ArrayList<DataRecordBean>, val onClickListener : ItemClickListener) :
    BaseMultiItemQuickAdapter<DataRecordBean,BaseViewHolder>(dataRecordBeans),
    LoadMoreModule {

    init {
        // The library inflates a row by looking up its type code here, so every code a bean can
        // carry needs an entry. DataCenterRecordAdapter pairs the same three literals with the
        // same codes.
        addItemType(TYPE_FANGWEN_CARD, 2131558672)
        addItemType(TYPE_FANG_KE_CARD, 2131558671)
        addItemType(TYPE_POST_CARD, 2131558673)
    }

    override fun convert(holder: BaseViewHolder, item: DataRecordBean) {
        // Dispatches on the registered type code, and only these three codes have binding logic.
        when (holder.itemViewType) {
            TYPE_FANG_KE_CARD -> {
                holder.itemView.run {
                    val name = item.wxName
                    // A null wxName counts as empty. A name whose ToastUtils.getByteLength exceeds
                    // 16 is cut to that limit by StringUtils.substringByGbkBytes and gets "..."
                    // appended; a shorter name is shown whole.
                    findViewById<TextView>(R.id.userNameTv).text = if (ToastUtils.getByteLength(name ?: "") > 16) StringUtils.substringByGbkBytes(item.wxName ?: "", 16) + "..." else item.wxName ?: ""
                    findViewById<TextView>(R.id.userPhoneTv).text = item.phone
                    findViewById<TextView>(R.id.fangKeliulanTv).text = "${item.frequency}次访问"
                    findViewById<TextView>(R.id.fangkeTimeTv).text = item.createTime
                    ImageLoader.loadAvatar(context, item.headimgurl.toString(), findViewById<CircleImageView>(R.id.userAvIv))
                    // The badge shows only when isVip is exactly 1. GONE, unlike INVISIBLE, frees
                    // the badge's space in the layout.
                    findViewById<ImageView>(R.id.vipIv).visibility = if (item.isVip==1) View.VISIBLE else View.GONE
                    // The listener is replaced on every bind, so a recycled row reports its
                    // current bean. Here the whole card reports an avatar click.
                    setOnClickListener {
                        onFangKeItemClick(item)
                    }
                }
            }
            TYPE_FANGWEN_CARD -> {
                holder.itemView.run {
                    ImageLoader.loadAvatar(context, item.headimgurl.toString(), findViewById<CircleImageView>(R.id.fangWenUserAvIv))
                    // This card uses tighter limits than the visitor card, 10 for the name and 20
                    // for the title, and treats null as empty.
                    val name = if (ToastUtils.getByteLength(item.wxName ?: "") > 10) StringUtils.substringByGbkBytes(item.wxName ?: "" ,10) + "..." else item.wxName ?: ""
                    val title = if (ToastUtils.getByteLength(item.title ?: "") > 20) StringUtils.substringByGbkBytes(item.title ?: "",20) + "..." else item.title ?: ""
                    // Codes 50 and 3 leave the title out. Code 0 and every unlisted code share the
                    // sentence shape that the highlight offsets below assume.
                    val subject = when(item.eventType){
                        50 -> "$name 访问了 小店"
                        3 -> "$name 访问了 您的名片"
                        2 -> "$name 从《${title}》文章 返回了 名片"
                        1 -> "$name 在 名片 点击查看了《${title}》文章"
                        // an empty title is written out as "null"
                        0 -> "$name 从《${if (title.isEmpty()) null else title}》海报 访问了 您的名片"
                        else -> "$name 从《${title}》海报 访问了 您的名片"
                    }
                    findViewById<TextView>(R.id.recordTimeTv).text = item.createTime
                    // With no title there is nothing to highlight, so the plain sentence is shown.
                    if(title==""){
                        findViewById<TextView>(R.id.descrbTv).text = subject
                    }else{
                        // highlight the quoted title
                        val span = SpanUtils.createColorSpan(subject,
                                "#698EFA",
                                name.length + 2,
                                name.length + 4 + title.length)
                        // The offsets assume the code 0 sentence. The start, name.length + 2,
                        // lands on the opening 《, and the end, name.length + 4 + title.length, is
                        // just past the closing 》. For example, name "Amy" and title "Sale" give 5
                        // and 11, covering 《Sale》. The offsets count characters of the already
                        // shortened strings, including any "...". Other codes get the plain
                        // sentence.
                        findViewById<TextView>(R.id.descrbTv).text = if(item.eventType==0) span else subject
                    }
                    // The avatar and the description get separate listeners: an avatar tap reports
                    // onAvatarClick and a text tap reports onContentClick. This branch sets no
                    // listener on the rest of the card.
                    findViewById<CircleImageView>(R.id.fangWenUserAvIv).setOnClickListener {
                        onFangWenAvatarClick(item)
                    }
                    findViewById<TextView>(R.id.descrbTv).setOnClickListener {
                        onFangWenContentClick(item)
                    }
                }
            }
            TYPE_POST_CARD -> {
                holder.itemView.run {
                    findViewById<TextView>(R.id.fenxiangNameTv).text = item.title ?: ""
                    // Post cards show updateTime, while the other cards show createTime.
                    findViewById<TextView>(R.id.timeTv).text = item.updateTime
                    findViewById<TextView>(R.id.liulanTv).text = "${item.frequency}次访问"
                    // Only codes 0, 1 and 2 set a label. Any other code leaves typeTv with the
                    // text the recycled view or the layout already had.
                    when (item.type) {
                        0 -> findViewById<TextView>(R.id.typeTv).text = "海报"
                        1 -> findViewById<TextView>(R.id.typeTv).text = "视频"
                        2 -> findViewById<TextView>(R.id.typeTv).text = "文章"
                    }
                    setOnClickListener {
                        onTypeItemClick(item)
                    }
                }
            }
        }
    }

    //FANG_KE_CARD
    private fun onFangKeItemClick(dataRecordBean: DataRecordBean){
        // Visitor-card taps are reported as avatar clicks.
        onClickListener.onAvatarClick(dataRecordBean)
    }
    private fun onFangWenAvatarClick(dataRecordBean: DataRecordBean){
        onClickListener.onAvatarClick(dataRecordBean)
    }
    private fun onFangWenContentClick(dataRecordBean: DataRecordBean){
        onClickListener.onContentClick(dataRecordBean)
    }
    /**
     * Post-card taps are reported as content clicks.
     */
    private fun onTypeItemClick(dataRecordBean: DataRecordBean){
        onClickListener.onContentClick(dataRecordBean)
    }

    /**
     * Implemented by the host. Each callback receives only the bound bean, with no position or
     * view.
     */
    interface ItemClickListener {
        fun onContentClick(dataRecordBean: DataRecordBean)
        fun onAvatarClick(dataRecordBean: DataRecordBean)
    }

    /**
     * These codes are compared with the itemType that each bean reports, so they must agree with
     * the values the data carries.
     */
    companion object {
        // item view types
        private const val TYPE_FANGWEN_CARD = 1
        private const val TYPE_FANG_KE_CARD = 2
        private const val TYPE_POST_CARD = 3
    }
}
