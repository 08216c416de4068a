/*
 * Shows a list of company service items as rows with a name, an icon and a status label, and
 * passes taps to the OnServiceClickListener given by the caller. The base adapter holds the items
 * list. onCreateViewHolder inflates each row, and onBindViewHolder fills it, choosing the label
 * text, colors and row background from serviceStatues, where 0 is one state and any other value is
 * the other. Taps on the status label and taps on the whole row reach the listener separately,
 * each with the item and the position it was bound at.
 */
package com.selrovia.zhdd.module.mine.card

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.bindClick
import app.util2.ImageLoader
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.kt.CompanyServiceItemBeanItem

class BusinessCardServiceAdapter(context: Context, val onCardItemClick: OnServiceClickListener) :
    BaseRecyclerViewAdapter<CompanyServiceItemBeanItem, BusinessCardServiceAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.serviceNameTv).text = item.name
            // The icon URL is the account's imageRootPath with item.img appended, for example
            // "root/" plus "a.png" gives "root/a.png"; if accountInfo is null, the string
            // concatenation puts the text "null" in front instead.
            ImageLoader.load(context, UserSession.getInstanceLazy().accountInfo?.imageRootPath +item.img, findViewById(R.id.serviceIconIv))

            findViewById<TextView>(R.id.serviceStatuesTv).text = when (item.serviceStatues) {
                0-> "隐藏"
                else ->"显示"
            }
            findViewById<TextView>(R.id.serviceStatuesTv).setTextColor(when (item.serviceStatues){
                0->Color.parseColor("#999999")
                else ->Color.parseColor("#333333")
            })


            // The name color is the reverse of the status color, so status 0 gets the darker name
            // and the lighter status text, and every other value gets the opposite.
            findViewById<TextView>(R.id.serviceNameTv).setTextColor(when (item.serviceStatues){
                0->Color.parseColor("#333333")
                else ->Color.parseColor("#999999")
            })

            // Status 0 uses a named mipmap background, and any other value passes a literal
            // resource id.
            setBackgroundResource(when (item.serviceStatues){
                0->R.mipmap.shape_bg_rooter
                else ->2131231254
            })

            // The position captured here is the one at bind time, so the listener gets whatever
            // index the row had when it was last bound.
            bindClick(findViewById<TextView>(R.id.serviceStatuesTv)) {
                onCardItemClick.onStatusClick(item, position)
            }
            // 单击事件
            bindClick(holder.itemView) {
                onCardItemClick.onItemClick(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_business_card_service, parent, false))
    }

    /**
     * Implemented by the host of the list; both callbacks get the tapped item and its bound
     * position.
     */
    interface OnServiceClickListener {
        fun onItemClick(item: CompanyServiceItemBeanItem, position: Int)
        fun onStatusClick(item: CompanyServiceItemBeanItem, position: Int)
    }
}
