/*
 * Shows expert type filter chips from a list of ExpertTypeBean, each inflated from the same item
 * layout. Binding colours the label and swaps the background according to the bean's isSelected
 * flag, so a new selection only appears once the list is rebound. This adapter only reads the flag
 * and never changes it.
 */
package com.selrovia.zhdd.module.expert

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ExpertTypeBean

class ExpertFlitterAdapter(context: Context) :
    BaseRecyclerViewAdapter<ExpertTypeBean, ExpertFlitterAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        // The cast expects items to hold ExpertTypeBean. Both branches below set the colour and
        // the background, so a recycled chip never keeps the other state.
        val data = items[i] as ExpertTypeBean
        holder.run {
            itemView.findViewById<TextView>(R.id.tvContent).text = data.expertTypName
            if (data.isSelected) {
                itemView.findViewById<TextView>(R.id.tvContent)
                    .setTextColor(Color.parseColor("#3472F8"))
                itemView.setBackgroundResource(R.drawable.bg_intro_selected)
            } else {
                itemView.findViewById<TextView>(R.id.tvContent)
                    .setTextColor(Color.parseColor("#666666"))
                itemView.setBackgroundResource(R.drawable.bg_intro_unselected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_intro_item, parent, false)
        )
    }

    class ViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view)
}
