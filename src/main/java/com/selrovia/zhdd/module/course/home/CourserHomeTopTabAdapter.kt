/*
 * Binds course category labels into tab rows. Each row shows the label's name and a VIP icon when
 * isVip equals "1". A selected label gets a bold title on a gradient background. The full bind and
 * the payload bind both redraw every part from the item, without reading the payload contents. The
 * payload bind also hides or shows the VIP icon and sets the title colour. As a result, a row
 * refreshed through payloads can look different from one bound fully.
 */
package com.selrovia.zhdd.module.course.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import kotlinx.android.synthetic.main.courser_home_top_tab_list_item.view.*

class CourserHomeTopTabAdapter(context: Context) :
    BaseRecyclerViewAdapter<CommonLabelBean, com.selrovia.zhdd.module.course.home.CourserHomeTopTabAdapter.ViewHolder>(context) {

    // Full bind: sets the title, the VIP icon and the selected styling, but leaves the icon's
    // visibility and the title colour as they were.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The list must be set before binding; if items returns null, the cast throws.
        val item: CommonLabelBean = items?.get(position) as CommonLabelBean
        holder.itemView.pageTitleTv.text = item.itemName
        // Only the exact string "1" shows the icon, and any other value clears it.
        if (item.isVip.equals("1"))
            holder.itemView.vipIconIv.setBackgroundResource(R.drawable.vip_icon_image)
        else
            holder.itemView.vipIconIv.setBackgroundResource(0)
        if (!item.selected) {
            holder.itemView.bottomLine.setBackgroundResource(R.color.transparent)
        } else {
            holder.itemView.bottomLine.setBackgroundResource(R.color.transparent)
        }
        // Resource 0 removes the background, so only a selected tab shows the gradient.
        holder.itemView.pageTitleTv.setBackgroundResource(if (!item.selected) 0 else R.drawable.courser_theme_gradient_bg)
        holder.itemView.pageTitleTv.typeface =
            if (!item.selected) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)
    }

    // Partial bind, used for payload updates. Whatever the payload holds, the row is restyled from
    // the item's current fields.
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val item: CommonLabelBean = items?.get(position) as CommonLabelBean
        if (item.isVip.equals("1")) {
            holder.itemView.vipIconIv.setBackgroundResource(R.drawable.vip_icon_image)
            holder.itemView.vipIconIv.visibility = View.VISIBLE
        } else {
            holder.itemView.vipIconIv.setBackgroundResource(0)
            // GONE takes the icon out of the layout, while the full bind only clears its image.
            holder.itemView.vipIconIv.visibility = View.GONE
        }
        if (!item.selected) {
            holder.itemView.bottomLine.setBackgroundResource(R.color.transparent)
        } else {
            holder.itemView.bottomLine.setBackgroundResource(R.color.transparent)
        }
        // A lighter grey is used for unselected titles and a darker grey for the selected one.
        holder.itemView.pageTitleTv.setTextColor(Color.parseColor(if (!item.selected) "#666666" else "#333333"))
        holder.itemView.pageTitleTv.setBackgroundResource(if (!item.selected) 0 else R.drawable.courser_theme_gradient_bg)
        holder.itemView.pageTitleTv.typeface =
            if (!item.selected) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)
    }

    // attachToRoot is false because RecyclerView attaches the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.courser_home_top_tab_list_item, parent, false)
        return com.selrovia.zhdd.module.course.home.CourserHomeTopTabAdapter.ViewHolder(view)
    }

    // Holds no view fields. Child views are looked up through the synthetic accessors on itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
