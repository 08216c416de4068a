/*
 * Draws each LabelBean as a row. The selected label gets a white background and a visible
 * highlight line. Other labels get a transparent background and no line. A count badge appears
 * only when latestReleases is positive, and the label name fills the main text.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.zhdd.shape.view.ShapeTextView

class ResourceLeftLabelAdapter(context: Context) : BaseRecyclerViewAdapter<LabelBean, ResourceLeftLabelAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val labelBean = items[position]
        holder.itemView.let {
            // Both branches set the background and the line, so a recycled row does not keep the
            // previous item's selection look.
            if (labelBean.isSelected){
                it.setBackgroundColor(Color.WHITE)
                it.findViewById<ShapeTextView>(R.id.currentLightLineTv).visibility = View.VISIBLE
            }else{
                it.setBackgroundColor(Color.TRANSPARENT)
                it.findViewById<ShapeTextView>(R.id.currentLightLineTv).visibility = View.GONE
            }
            // A count of zero or below hides the badge, while a count of 3 shows a badge reading
            // "3".
            it.findViewById<ShapeTextView>(R.id.lableReleaseTv).visibility = if (labelBean.latestReleases >0) View.VISIBLE else View.GONE
            // The text is set only when the badge is shown, so a hidden badge can still hold an
            // earlier item's number.
            if (labelBean.latestReleases >0){
                it.findViewById<ShapeTextView>(R.id.lableReleaseTv).text = labelBean.latestReleases.toString()
            }
            it.findViewById<TextView>(R.id.lableTv).text = labelBean.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_resource, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
