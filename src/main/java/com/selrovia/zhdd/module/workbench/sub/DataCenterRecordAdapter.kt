/*
 * Shows DataRecordBean rows as one of three kinds of card in a RecyclerView adapter built on
 * BaseRecyclerViewAdapter. getItemViewType reads each bean's itemType, and onCreateViewHolder
 * turns that code into a layout and a marker ViewHolder class. onBindViewHolder then chooses what
 * to fill by the holder's class rather than by the code. The marker classes hold no fields, so
 * every view is looked up through itemView on each bind. Taps pass through private helpers to the
 * two ItemClickListener callbacks given to the constructor.
 */
package com.selrovia.zhdd.module.workbench.sub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.SpanUtils
import app.util3.StringUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The base class handles the constructor context and the items list. This class adds type
 * selection, binding and click routing.
 */
class DataCenterRecordAdapter(context: Context, val onClickListener: ItemClickListener) : BaseRecyclerViewAdapter<DataRecordBean, RecyclerView.ViewHolder>(context) {

    override fun getItemViewType(position: Int): Int {
        // The value returned here is the viewType that RecyclerView later passes to
        // onCreateViewHolder.
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs first, and then the bean is read from the same items list at this
        // position.
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // Dispatch is by holder class, so a FakeViewHolder matches no branch and its row stays as
        // inflated.
        when (holder) {
            is FangKeRecordViewHolder -> {
                holder.itemView.run {
                    // A null wxName counts as empty. Past a ToastUtils.getByteLength of 10, the
                    // name is cut to that limit by StringUtils.substringByGbkBytes and gets "..."
                    // appended.
                    findViewById<TextView>(R.id.userNameTv).text = if(ToastUtils.getByteLength(item.wxName ?: "") > 10) StringUtils.substringByGbkBytes(item.wxName ?: "",10)+"..." else item.wxName ?: ""
                    findViewById<TextView>(R.id.userPhoneTv).text = item.phone
                    findViewById<TextView>(R.id.fangKeliulanTv).text = "${item.frequency}次访问"
                    findViewById<TextView>(R.id.fangkeTimeTv).text = item.createTime
                    // The badge shows only when isVip is exactly 1. GONE frees its space in the
                    // layout.
                    findViewById<ImageView>(R.id.vipIv).visibility = if(item.isVip==1) View.VISIBLE else View.GONE
                    ImageLoader.loadAvatarImage(context, item.headimgurl.toString(), findViewById<CircleImageView>(R.id.userAvIv))
                    // The listener is set on each bind so a recycled card reports its current
                    // bean. The whole card reports onAvatarClick.
                    setOnClickListener {
                        onFangKeAvatarClick(item)
                    }
                }
            }
            is FangWenRecordViewHolder -> {
                holder.itemView.run {
                    ImageLoader.loadAvatarImage(context, item.headimgurl.toString(), findViewById<CircleImageView>(R.id.fangWenUserAvIv))
                    // The name is limited to 10 and the title to 20, with null treated as empty.
                    val name = if(ToastUtils.getByteLength(item.wxName ?: "" ) > 10) StringUtils.substringByGbkBytes(item.wxName ?: "" ,10) + "..." else item.wxName ?: ""
                    val title = if( ToastUtils.getByteLength(item.title ?: "") > 20) StringUtils.substringByGbkBytes(item.title ?: "" ,20) + "..." else item.title ?: ""
                    // Codes 50 and 3 leave the title out. Code 0 and every unlisted code share one
                    // sentence shape, the one that the highlight offsets assume.
                    val subject = when(item.eventType){
                        50 -> "$name 访问了 学堂"
                        3 -> "$name 访问了 您的名片"
                        2 -> "$name 从《${title}》文章 返回了 名片"
                        1 -> "$name 在 名片 点击查看了《${title}》文章"
                        0 -> "$name 从《${title}》海报 访问了 您的名片"
                        else -> "$name 从《${title}》海报 访问了 您的名片"
                    }
                    findViewById<TextView>(R.id.recordTimeTv).text = item.createTime
                    // highlight the quoted title
                    val span = SpanUtils.createColorSpan(subject,
                            "#698EFA",
                            name.length + 2,
                            name.length + 4 + if(title.isEmpty()) title.length + 1 else title.length
                    )
                    // The span is built for every row but shown only for code 0. Its start,
                    // name.length + 2, falls on 《, and its end, name.length + 4 + title.length,
                    // lies just past 》. For example, name "Amy" and title "Sale" give 5 and 11,
                    // covering 《Sale》. With an empty title, the end moves out by one more
                    // character. The offsets count characters of the shortened strings, including
                    // any "...".
                    findViewById<TextView>(R.id.descrbTv).text = if(item.eventType==0) span else subject

                    // An avatar tap reports onAvatarClick, and a tap on the description reports
                    // onContentClick. Other parts of this card get no listener here.
                    findViewById<CircleImageView>(R.id.fangWenUserAvIv).setOnClickListener {
                        onFangWenAvatarClick(item)
                    }
                    findViewById<TextView>(R.id.descrbTv).setOnClickListener {
                        onFangWenContentClick(item)
                    }
                }
            }
            is PostRecordViewHolder -> {
                holder.itemView.run {
                    findViewById<TextView>(R.id.fenxiangNameTv).text = item.title ?: ""
                    findViewById<TextView>(R.id.timeTv).text = item.updateTime
                    findViewById<TextView>(R.id.liulanTv).text = "${item.frequency}次访问"
                    // Only codes 0, 1 and 2 set a label. Other codes leave whatever text the
                    // recycled view or the layout already holds.
                    when (item.type) {
                        0 -> findViewById<TextView>(R.id.typeTv).text = "海报"
                        1 -> findViewById<TextView>(R.id.typeTv).text = "视频"
                        2 -> findViewById<TextView>(R.id.typeTv).text = "文章"
                    }
                    // Post cards report onContentClick through onFangKeContentClick.
                    setOnClickListener {
                        onFangKeContentClick(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each code inflates its layout against parent without attaching it, because RecyclerView
        // attaches the view itself. These codes pair with the same literals that
        // AutoLoadDataCenterRecordAdapter registers.
        return when (viewType) {
            TYPE_FANG_KE_CARD -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558671, parent, false)
                FangKeRecordViewHolder(view)
            }
            TYPE_FANGWEN_CARD -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558672, parent, false)
                FangWenRecordViewHolder(view)
            }
            TYPE_POST_CARD -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558673, parent, false)
                PostRecordViewHolder(view)
            }
            else -> {
                // An unknown code still gets a view, inflated from the same layout as the FangWen
                // card. It is wrapped in FakeViewHolder so that onBindViewHolder skips it.
                val view = LayoutInflater.from(parent.context).inflate(2131558672, parent, false)
                FakeViewHolder(view)
            }
        }
    }

    /**
     * These are marker classes: the bind step tells cards apart only by which of them wraps the
     * view.
     */
    class FakeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FangKeRecordViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FangWenRecordViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class PostRecordViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun onFangKeAvatarClick(dataRecordBean: DataRecordBean) {
        onClickListener.onAvatarClick(dataRecordBean)
    }

    /**
     * Used by post cards. It reports a content click, the same as onFangWenContentClick.
     */
    private fun onFangKeContentClick(dataRecordBean: DataRecordBean) {
        onClickListener.onContentClick(dataRecordBean)
    }

    private fun onFangWenAvatarClick(dataRecordBean: DataRecordBean) {
        onClickListener.onAvatarClick(dataRecordBean)
    }

    private fun onFangWenContentClick(dataRecordBean: DataRecordBean) {
        onClickListener.onContentClick(dataRecordBean)
    }

    /**
     * Implemented by the host. Each callback gets only the tapped bean, with no position or view.
     */
    interface ItemClickListener {
        fun onContentClick(dataRecordBean: DataRecordBean)
        fun onAvatarClick(dataRecordBean: DataRecordBean)
    }

    /**
     * These codes must match the itemType values that getItemViewType reads from the beans.
     */
    companion object {
        // item view types
        private const val TYPE_FANGWEN_CARD = 1
        private const val TYPE_FANG_KE_CARD = 2
        private const val TYPE_POST_CARD = 3
    }
}
