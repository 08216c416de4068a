/*
 * Binds a sectioned list of events to rows. Header rows use item_youliao_head_layout and are left
 * as inflated, while event rows use item_event_list_layout. Each event row loads the cover image
 * and shows the name, the start date as month/day plus a weekday, the city's full name with commas
 * removed, and a status badge. The badge text and colors come from labelName when it is set,
 * otherwise from auditStatus through getStatusLabel.
 */
package com.selrovia.zhdd.module.youliao.child

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.CityRepository
import app.model.ToastUtils.dpToPx
import app.util2.ImageLoader
import app.util3.DateUtils
import app.util3.buildImageUrl
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.zhdd.shape.view.ShapeTextView
import java.util.Date

class YouLiaoEventChildAdapter() :
    BaseSectionQuickAdapter<EventBean, BaseViewHolder>(
        R.layout.item_youliao_head_layout,
        R.layout.item_event_list_layout
    ) {

    /**
     * Header rows get no data bound, so whatever the header layout holds stays as it is.
     */
    public override fun convertHeader(helper: BaseViewHolder, item: EventBean) {
    }


    @SuppressLint("SetTextI18n")
    public override fun convert(holder: BaseViewHolder, shopProductBean: EventBean) {
        holder?.run {
            itemView.run {
                // activityImg is turned into a full URL by buildImageUrl before ImageLoader loads
                // it into imageIv.
                ImageLoader.loadImage(context, shopProductBean.activityImg.buildImageUrl(), findViewById<ImageView>(R.id.imageIv))
                findViewById<TextView>(R.id.nameTv).text = shopProductBean.activityName
                // The start time is parsed with the pattern yyyy.MM.dd HH:mm twice, once for the
                // month/day text and again for the weekday. If parsing yields null, the current
                // date is used for both, so a malformed value shows today. The weekday array
                // starts at Sunday.
                shopProductBean.activityStartTime
                    // 设置日期
                findViewById<TextView>(R.id.eventDateTv).text =
                        DateUtils.formatDate(
                            DateUtils.parseDateSafe(shopProductBean.activityStartTime, "yyyy.MM.dd HH:mm")
                                ?: Date(), "MM/dd"
                        ) + " " +
                                DateUtils.getWeekdayName(
                                    DateUtils.parseDateSafe(shopProductBean.activityStartTime, "yyyy.MM.dd HH:mm") ?: Date(),
                                    arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
                                )

                // 设置地点
                findViewById<TextView>(R.id.eventLocationTv).text =  CityRepository.getInstanceLazy().getCityById(shopProductBean.cityId)?.fullName?.replace(",", "")

                // A non-null labelName takes priority: its text is shown on an orange gradient
                // badge with an 8dp radius and white text color.
                if (shopProductBean.labelName != null) {
                    findViewById<ShapeTextView>(R.id.statuesTv).setText(shopProductBean.labelName)
                    findViewById<ShapeTextView>(R.id.statuesTv).shapeDrawableBuilder.setGradientColors(
                        intArrayOf(
                            Color.parseColor("#F05A2C"),
                            Color.parseColor("#F28923")
                        )
                    ).
                    setRadius(dpToPx(8).toFloat()).setBottomLeftRadius(dpToPx(8).toFloat())
                        .intoBackground()
                    findViewById<ShapeTextView>(R.id.statuesTv).textColorBuilder.setNormalTextColor(
                        Color.parseColor("#FFFFFF")
                    )
                } else {
                    // Without a label, auditStatus decides the badge and must be non-null, or !!
                    // throws. For example, 3 shows 审核不通过, and an unknown code gives an empty
                    // badge.
                    findViewById<ShapeTextView>(R.id.statuesTv).setText(getStatusLabel(shopProductBean.auditStatus!!.toInt()))
                    // Status 2 (ended) gets a solid grey background with dark text; every other
                    // status gets a yellow gradient with white text.
                    if (shopProductBean.auditStatus == 2) {
                        findViewById<ShapeTextView>(R.id.statuesTv).shapeDrawableBuilder.setSolidColor(
                            Color.parseColor(
                                "#CCCCCC"
                            )
                        ).
                        setRadius(dpToPx(8).toFloat()).setBottomLeftRadius(dpToPx(8).toFloat())
                            .intoBackground()
                        findViewById<ShapeTextView>(R.id.statuesTv).textColorBuilder
                            .setNormalTextColor(
                                Color.parseColor(
                                    "#333333"
                                )
                            ).intoTextColor()
                    } else {
                        findViewById<ShapeTextView>(R.id.statuesTv).shapeDrawableBuilder.setGradientColors(
                            intArrayOf(
                                Color.parseColor("#F6A400"),
                                Color.parseColor("#F8DD64")
                            )
                        ).
                        setRadius(dpToPx(8).toFloat()).setBottomLeftRadius(dpToPx(8).toFloat())
                            .intoBackground()
                        findViewById<ShapeTextView>(R.id.statuesTv).textColorBuilder.setNormalTextColor(
                            Color.parseColor("#FFFFFF")
                        )
                            .intoTextColor()
                    }
                }
            }

        }
    }

    class ViewHolder protected constructor(view: android.view.View) : RecyclerView.ViewHolder(view)


    /**
     * Maps an audit status code to its badge text: 0 under review, 1 ongoing, 2 ended, 3 rejected,
     * 4 not started. Any other code returns an empty string.
     */
    fun getStatusLabel(status: Int): String {
        return when (status) {
            0 -> "审核中"
            1 -> "进行中"
            2 -> "已结束"
            3 -> "审核不通过"
            4 -> "未开始"
            else -> ""
        }
    }
}
