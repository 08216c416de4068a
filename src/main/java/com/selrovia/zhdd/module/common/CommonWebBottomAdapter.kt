/*
 * Shows LocalImageConteBean items as rows inflated from common_web_bottom_item, each with an icon
 * and a name. The item list and the base bind step come from BaseRecyclerViewAdapter.
 */
package com.selrovia.zhdd.module.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean

class CommonWebBottomAdapter (context: Context) : BaseRecyclerViewAdapter<LocalImageConteBean, CommonWebBottomAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        val _holder = holder.itemView
        // An img value of -1 skips the icon step, so the ImageView keeps whatever background it
        // currently has.
        if(item.img != -1) {
            // item.img is used directly as a drawable resource id and set as the ImageView's
            // background, not as its image source.
            _holder.findViewById<ImageView>(R.id.funIconIv).setBackgroundResource(item.img)
        }
        _holder.findViewById<TextView>(R.id.funNameTv).text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_web_bottom_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
