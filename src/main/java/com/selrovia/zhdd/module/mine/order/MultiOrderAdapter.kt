/*
 * Renders a mixed list of order records in a RecyclerView, choosing one of five row layouts for
 * each record. getItemViewType hands each OrderBean's type to onCreateViewHolder, which inflates
 * the matching layout and wraps it in a marker holder class. onBindViewHolder then branches on
 * that holder class, not on the type, to fill the row's text, cover image and payment status. The
 * only state is the items list inherited from BaseRecyclerViewAdapter, so every index read assumes
 * the position lies inside it.
 */
package com.selrovia.zhdd.module.mine.order

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.buildImageUrl
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.OrderBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

/**
 * Rows are recycled per view type, so a holder of one class only receives rows whose type mapped
 * to that class in onCreateViewHolder.
 */
class MultiOrderAdapter(context: Context) : BaseRecyclerViewAdapter<OrderBean, RecyclerView.ViewHolder>(context) {
    /**
     * The returned type is the viewType key that onCreateViewHolder switches on; for example, type
     * 4 yields a VipOrderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Binds one row by setting its outer margins first and then running the branch for the
     * holder's class. Prices are shown as "¥" followed by payAmount as it stands, so the amount's
     * format comes from the bean; texts are built by concatenation, hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = items[position]
        // The cast relies on the item view having been inflated against the RecyclerView parent in
        // onCreateViewHolder, which gives it RecyclerView layout params.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // A single row gets 15 dp above and below. With several rows, the first row gets only a
        // top margin and the last only a bottom margin. setMargins replaces all four sides, so the
        // one-row case needs its own branch to keep both. For example, with 3 rows, row 0 gets top
        // 15, row 2 gets bottom 15, and row 1's params are not touched here.
        if (items.size == 1) {
            params.setMargins(0, ToastUtils.dp2px(15), 0, ToastUtils.dp2px(15))
        } else {
            // This reads holder.layoutPosition rather than the position argument.
            if (holder.layoutPosition == 0) {
                params.setMargins(0, ToastUtils.dp2px(15), 0, 0)
            }
            if (holder.layoutPosition == items.size - 1) {
                params.setMargins(0, 0, 0, ToastUtils.dp2px(15))
            }
        }

        // Event rows show the trade number bare, while material and membership rows prefix it with
        // "订单编号：".
        if (holder is EventOrderViewHolder) {//活动订单
            holder.itemView.run {
                // The cover URL is imageRootPath followed directly by coverPicture; if accountInfo
                // is null, the string template writes the text "null" in its place.
                findViewById<TextView>(R.id.eventOrderTv).text = data.outTradeNo
                findViewById<TextView>(R.id.eventTitleTv).text = data.title
                findViewById<TextView>(R.id.eventPayTv).text = "¥"+data.payAmount
                //图片
                ImageLoader.loadImage(
                    holder.itemView.context,
                    "${UserSession.instanceLazy.accountInfo?.imageRootPath}${data.coverPicture}",
                    findViewById<GeneralRoundImageView>(R.id.eventImageIv)
                )
                // A value of 1 means paid, shown in #FDCF00; 2 means refunded and 0 means
                // cancelled, both shown in #999999. Any other value sets nothing on the status
                // view.
                when (data.isPayment) {
                    1 -> {
                        findViewById<TextView>(R.id.eventOrderStatuesTv).text = "已支付"
                        findViewById<TextView>(R.id.eventOrderStatuesTv).setTextColor(Color.parseColor("#FDCF00"))
                    }
                    2 -> {
                        findViewById<TextView>(R.id.eventOrderStatuesTv).text = "已退款"
                        findViewById<TextView>(R.id.eventOrderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                    0 -> {
                        findViewById<TextView>(R.id.eventOrderStatuesTv).text = "已取消"
                        findViewById<TextView>(R.id.eventOrderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                }
            }
        } else if (holder is ZiLiaoOrderViewHolder) {//资料订单
            // Material rows load no image and map only payment states 1 and 0, with no refunded
            // case.
            holder.itemView.run {
                findViewById<TextView>(R.id.zlOrderNoTv).text = "订单编号：${data.outTradeNo}"
                findViewById<TextView>(R.id.zlTitleTv).text = data.title
                findViewById<TextView>(R.id.zlPayAmontTv).text = "¥"+data.payAmount
                when (data.isPayment) {
                    1 -> {
                        findViewById<TextView>(R.id.ziliaoOrderStatuesTv).text = "已支付"
                        findViewById<TextView>(R.id.ziliaoOrderStatuesTv).setTextColor(Color.parseColor("#FDCF00"))
                    }
                    0 -> {
                        findViewById<TextView>(R.id.ziliaoOrderStatuesTv).text = "已取消"
                        findViewById<TextView>(R.id.ziliaoOrderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                }
            }
        } else if (holder is CourserOrderViewHolder) {//课程订单
            // Course rows build the cover URL the same way as event rows and likewise have no
            // refunded state.
            holder.itemView.run {
                findViewById<TextView>(R.id.orderTv).text = data.outTradeNo
                findViewById<TextView>(R.id.courseTitleTv).text = data.title
                findViewById<TextView>(R.id.courseMoneyTv).text = "¥"+data.payAmount
                //图片
                ImageLoader.loadImage(
                    holder.itemView.context,
                    "${UserSession.instanceLazy.accountInfo?.imageRootPath}${data.coverPicture}",
                    findViewById<GeneralRoundImageView>(R.id.courseImageIv)
                )
                when (data.isPayment) {
                    1 -> {
                        findViewById<TextView>(R.id.courseOrderStatuesTv).text = "已支付"
                        findViewById<TextView>(R.id.courseOrderStatuesTv).setTextColor(Color.parseColor("#FDCF00"))
                    }
                    0 -> {
                        findViewById<TextView>(R.id.courseOrderStatuesTv).text = "已取消"
                        findViewById<TextView>(R.id.courseOrderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                }
            }
        } else if (holder is VipOrderViewHolder) {//会员订单
            // The membership title from data.title is set first and then may be replaced by the
            // orderType branch below.
            holder.itemView.run {
                findViewById<TextView>(R.id.orderNumTv).text = "订单编号：${data.outTradeNo}"
                findViewById<TextView>(R.id.vipTitleTv).text = data.title
                findViewById<TextView>(R.id.payAmontTv).text = "¥"+data.payAmount
                // Types 0 to 3 pick a fixed title and background and hide the count line. Type 4
                // shows the count instead; for example, quantity 3 gives "数量：X3". Any other
                // orderType keeps data.title and leaves the count view's visibility as it was last
                // set.
                when (data.orderType) {
                    0 -> {//个人版会员
                        findViewById<ImageView>(R.id.vipImageIv).setBackgroundResource(R.drawable.shape_vip_bg)
                        findViewById<TextView>(R.id.vipTitleTv).text = "个人版会员"
                        findViewById<TextView>(R.id.childVipCountTv).visibility = View.GONE
                    }
                    1 -> {//团队版会员
                        findViewById<TextView>(R.id.childVipCountTv).visibility = View.GONE
                        findViewById<ImageView>(R.id.vipImageIv).setBackgroundResource(R.drawable.ic_vip_zs_bg)
                        findViewById<TextView>(R.id.vipTitleTv).text = "团队版会员"
                    }
                    2 -> {//团队版升级
                        findViewById<TextView>(R.id.childVipCountTv).visibility = View.GONE
                        findViewById<ImageView>(R.id.vipImageIv).setBackgroundResource(R.drawable.ic_vip_zs_bg)
                        findViewById<TextView>(R.id.vipTitleTv).text = "团队版升级"
                    }
                    3 -> {//团队版续费
                        findViewById<TextView>(R.id.childVipCountTv).visibility = View.GONE
                        findViewById<ImageView>(R.id.vipImageIv).setBackgroundResource(R.drawable.ic_vip_zs_bg)
                        findViewById<TextView>(R.id.vipTitleTv).text = "团队版续费"
                    }
                    4 -> {//会员子账号
                        findViewById<ImageView>(R.id.vipImageIv).setBackgroundResource(R.drawable.vip_zhsq_icon)
                        findViewById<TextView>(R.id.vipTitleTv).text = "新增子账号"
                        findViewById<TextView>(R.id.childVipCountTv).text = "数量：X${data.quantity}"
                        findViewById<TextView>(R.id.childVipCountTv).visibility = View.VISIBLE
                    }
                }
                when (data.isPayment) {
                    1 -> {
                        findViewById<TextView>(R.id.orderStatuesTv).text = "已支付"
                        findViewById<TextView>(R.id.orderStatuesTv).setTextColor(Color.parseColor("#FDCF00"))
                    }
                    0 -> {
                        findViewById<TextView>(R.id.orderStatuesTv).text = "已取消"
                        findViewById<TextView>(R.id.orderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                }
            }
        }else if (holder is ProductOrderViewHolder) {//商品订单
            // Product rows build the cover URL with the buildImageUrl extension on coverPicture,
            // rather than concatenating imageRootPath, and they include the refunded state like
            // event rows.
            holder.itemView.run {
                findViewById<TextView>(R.id.productOrderTv).text = data.outTradeNo
                findViewById<TextView>(R.id.productTitleTv).text = data.title
                findViewById<TextView>(R.id.productPayTv).text = "¥"+data.payAmount
                //图片

                ImageLoader.loadImage(
                    holder.itemView.context,
                    data.coverPicture.buildImageUrl(),
                    findViewById<GeneralRoundImageView>(R.id.productImageIv)
                )
                // The details label is a fixed string, rewritten on every bind.
                findViewById<TextView>(R.id.productDetailsTv).text = "查看详情"
                when (data.isPayment) {
                    1 -> {
                        findViewById<TextView>(R.id.productOrderStatuesTv).text = "已支付"
                        findViewById<TextView>(R.id.productOrderStatuesTv).setTextColor(Color.parseColor("#FDCF00"))
                    }
                    2 -> {
                        findViewById<TextView>(R.id.productOrderStatuesTv).text = "已退款"
                        findViewById<TextView>(R.id.productOrderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                    0 -> {
                        findViewById<TextView>(R.id.productOrderStatuesTv).text = "已取消"
                        findViewById<TextView>(R.id.productOrderStatuesTv).setTextColor(Color.parseColor("#999999"))
                    }
                }
            }
        }
    }


    /**
     * Maps each viewType to its layout and holder: 1 to course, 3 to material, 4 to membership, 5
     * to event and 6 to product. Any other value, including 2, falls to the event layout.
     * Inflating with attachToRoot false leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_course_order_layout, parent, false)
                CourserOrderViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_ziliao_order_layout, parent, false)
                ZiLiaoOrderViewHolder(view)
            }
            4 -> {
                val view = inflater.inflate(R.layout.item_vip_order_layout, parent, false)
                VipOrderViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_event_order_layout, parent, false)
                EventOrderViewHolder(view)
            }
            6 -> {
                val view = inflater.inflate(R.layout.item_product_order_layout, parent, false)
                ProductOrderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_event_order_layout, parent, false)
                EventOrderViewHolder(view)
            }
        }
    }

    /**
     * The holders carry no fields; only their class tells onBindViewHolder which view ids to look
     * up, so every bind calls findViewById for each field.
     */
    class VipOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ZiLiaoOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class CourserOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EventOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ProductOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
    }

}
