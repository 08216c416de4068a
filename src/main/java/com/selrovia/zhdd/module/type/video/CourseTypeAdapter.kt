/*
 * Binds each CourseBean into one row of a course list and then picks the price badge for it. The
 * row shows the chapter count, a cover image, the title, the viewer count and a buyer or learner
 * line. The cover URL is the logged-in account's image root path joined with the course picture
 * path. A course with isvip above zero always shows the member-exclusive badge with a blank price.
 * Any other course gets one of three price layouts, chosen by comparing regular_price and
 * vip_price with zero. LoadMoreModule gives the hosting fragment the loadMoreModule it uses to
 * page in more rows.
 */
package com.selrovia.zhdd.module.type.video

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.CourseBean
import java.util.ArrayList

class CourseTypeAdapter(data: ArrayList<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.course_type_layout, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, data: CourseBean) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.lessonNum).text = "共" + data?.chapter_count  + "章"
            ImageLoader.load(
                context,
                UserSession.instanceLazy.accountInfo?.imageRootPath + data.course_pic,
                findViewById<ImageView>(R.id.courseIm)
            )
            findViewById<TextView>(R.id.courseTitle).text = data?.course_name
            findViewById<TextView>(R.id.viwerNum).text = data?.people_total.toString()
            // A quantity_sold of 0 shows people_total as learners, and any other value shows
            // quantity_sold as buyers, so quantity_sold 12 gives "12人已购买". The free-course branch
            // below may rewrite this line.
            if (data?.quantity_sold == 0) findViewById<TextView>(R.id.buyCountTv).text = data?.people_total.toString() + "人已学习" else findViewById<TextView>(R.id.buyCountTv).text = data?.quantity_sold.toString() + "人已购买"

            // isvip is checked before any price field, so a member-only course ignores
            // regular_price and vip_price entirely.
            if (data.isvip > 0) {
                //会员专享
                findViewById<TextView>(R.id.typeVipPriceTv).setBackgroundResource(R.drawable.vip_member)
                findViewById<TextView>(R.id.typeVipPriceTv).setTextColor(Color.parseColor("#E6A467"))
                findViewById<TextView>(R.id.priceTv).text = ""
                findViewById<TextView>(R.id.typeVipPriceTv).text = "会员专享"
                findViewById<TextView>(R.id.typeVipPriceTv).setVisibility(View.VISIBLE)

                findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE

            } else {

                // Rows are reused by the RecyclerView, so padding, text size, badge background and
                // badge colour are reset on every non-VIP bind. Without this, a row last bound to
                // a free course would keep its grey style.
                findViewById<TextView>(R.id.priceTv).setPadding(0, 0, 0, 0)
                findViewById<TextView>(R.id.priceTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                findViewById<TextView>(R.id.typeVipPriceTv).setBackgroundResource(R.drawable.vip_member)
                findViewById<TextView>(R.id.typeVipPriceTv).setTextColor(Color.parseColor("#E6A467"))

                //显示价格
                if (data.regular_price == 0.00 && data?.vip_price == 0.00){
                    //原价和会员价都是0
                    findViewById<TextView>(R.id.buyCountTv).text = data?.people_total.toString() + "人已学习";
                    // Both prices are zero, so the badge turns grey and reads as a limited-time
                    // free course. Just above, the buyer line was rewritten to show learners even
                    // when quantity_sold is nonzero.
                    findViewById<TextView>(R.id.typeVipPriceTv).setBackgroundResource(R.drawable.vip_un_ability_member)
                    findViewById<TextView>(R.id.priceTv).text = ""
                    findViewById<TextView>(R.id.typeVipPriceTv).text = "限免"
                    findViewById<TextView>(R.id.typeVipPriceTv).setVisibility(View.VISIBLE)

                    findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.typeVipPriceTv).setTextColor(Color.parseColor("#CCCCCC"))

                }else if(data.regular_price > 0.00 && data?.vip_price == 0.00){
                    // A paid course that is free for members shows the regular price, with two
                    // trailing spaces as a gap before the badge.
                    findViewById<TextView>(R.id.typeVipPriceTv).text = "会员免费"
                    findViewById<TextView>(R.id.typeVipPriceTv).setVisibility(View.VISIBLE)

                    findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.priceTv).text = "¥" + NumberUtils.doubleToString(data.regular_price) + "  "

                }else if(data.vip_price > 0.00){
                    // Reached only when vip_price is above zero. The badge carries the member
                    // price and priceTv keeps the regular price beside it.
                    findViewById<TextView>(R.id.typeVipPriceTv).text = "会员价:¥" + NumberUtils.doubleToString(data.vip_price)
                    findViewById<TextView>(R.id.priceTv).text = "¥" + NumberUtils.doubleToString(data.regular_price) + "  "
                    findViewById<TextView>(R.id.typeVipPriceTv).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE

                }
            }

        }
    }
}
