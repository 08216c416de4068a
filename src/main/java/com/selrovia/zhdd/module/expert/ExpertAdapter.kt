/*
 * Binds one ExpertBean per row of a load-more list: name, title, HTML-formatted details, an avatar
 * and a wrapping row of label tags. One hard-coded expert name switches the row into a featured
 * style, with a gradient on the name and a rounded avatar shown in a separate frame. Every other
 * row undoes those changes, which matters because views are recycled between rows. Labels are
 * split on commas and handed to a fresh CourseTagAdapter on a Flexbox layout each time a row is
 * bound.
 */
package com.selrovia.zhdd.module.expert

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util3.HtmlFormatter
import app.util3.buildImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.module.course.CourseTagAdapter
import com.selrovia.zhdd.widget.round.RoundImageView
import de.hdodenhof.circleimageview.CircleImageView
import com.chad.library.adapter.base.module.LoadMoreModule

class ExpertAdapter : BaseQuickAdapter<ExpertBean, BaseViewHolder>(R.layout.item_expert),
    LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ExpertBean) {
        holder.run {
            itemView.findViewById<TextView>(R.id.tvName).text = item.name
            itemView.findViewById<TextView>(R.id.tvNameDes).text = item.title
            var text = item.details
            // Newlines become <br> because HTML rendering collapses plain line breaks, so "a\nb"
            // shows as two lines instead of "a b".
            if (!TextUtils.isEmpty(text)) {
                if (text.contains("\n")) {
                    text = text.replace("\n", "<br>")
                }
            }
            itemView.findViewById<TextView>(R.id.tvInfo).text = HtmlFormatter.toSpanned(text)
            if (item.name == "张晓红") {
                // Featured expert: gradient name and rounded avatar
                itemView.findViewById<TextView>(R.id.tvInfo).setTextColor(Color.parseColor("#BC9E86"))
                // The gradient runs vertically from y=0 to the text size in pixels, so it spans
                // about one line of glyph height rather than the width of the name.
                val width = itemView.findViewById<TextView>(R.id.tvName).paint.textSize
                val textShader = LinearGradient(
                    0f, 0f, 0f,
                    width,
                    Color.parseColor("#F6B95C"), Color.parseColor("#FA923D"),
                    Shader.TileMode.CLAMP
                )
                itemView.findViewById<TextView>(R.id.tvName).paint.shader = textShader

                itemView.findViewById<CircleImageView>(R.id.ivHead).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.sLayout).visibility = View.VISIBLE
                ImageLoader.loadRoundImage(
                    itemView.context,
                    item.touxiang.buildImageUrl(),
                    itemView.findViewById<RoundImageView>(R.id.specialHeadIv)
                )
            } else {
                // Each branch sets the info colour, the name shader and both avatar visibilities,
                // so a recycled view that last showed the featured row is fully reset.
                itemView.findViewById<TextView>(R.id.tvInfo).setTextColor(Color.parseColor("#333333"))
                itemView.findViewById<TextView>(R.id.tvName).setTextColor(Color.parseColor("#4A3228"))
                itemView.findViewById<TextView>(R.id.tvName).paint.shader = null
                itemView.findViewById<CircleImageView>(R.id.ivHead).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.sLayout).visibility = View.GONE
                ImageLoader.loadCircleImage(
                    itemView.context,
                    item.touxiang.buildImageUrl(),
                    itemView.findViewById<CircleImageView>(R.id.ivHead)
                )
            }
            // A new layout manager and a new tag adapter are built on every bind, so a recycled
            // view never keeps the tag adapter of the row it showed before.
            val fr = FlexboxLayoutManager(itemView.context)
            fr.setFlexDirection(0)
            fr.setFlexWrap(1)
            fr.setAlignItems(1)
            fr.setJustifyContent(0)
            itemView.findViewById<RecyclerView>(R.id.rvFlag).layoutManager = fr
            itemView.findViewById<RecyclerView>(R.id.rvFlag).setHasFixedSize(true)
            val courseTagAdapter = CourseTagAdapter(
                itemView.context,
            )
            itemView.findViewById<RecyclerView>(R.id.rvFlag).adapter = courseTagAdapter

            // Labels are comma-separated: "a,b" gives two tags, "a" one, and an empty string none.
            // Kotlin's split keeps empty pieces, so "a,,b" gives three tags, one of them empty.
            val courseTags = ArrayList<String>()
            var item_labels = item.labels
            if (!TextUtils.isEmpty(item_labels)) {
                if (item_labels.contains(",")) {
                    val split = item_labels.split(",").toTypedArray()
                    for (i in split) {
                        courseTags.add(i)
                    }
                } else if (!TextUtils.isEmpty(item_labels)) {
                    courseTags.add(item_labels)
                }
            }

            courseTagAdapter.setData(
                courseTags
            )
            courseTagAdapter.notifyDataSetChanged()
        }
    }

}
