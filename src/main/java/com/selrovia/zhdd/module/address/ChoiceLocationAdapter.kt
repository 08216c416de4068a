/*
 * Shows AMap PoiItem results as rows with a title and a subtitle built from city, district and
 * snippet. The base adapter supplies items and is called first in each bind. The subtitle is
 * hidden only for the first row when its poiId is "regeo".
 */
package com.selrovia.zhdd.module.address

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

/**
 * describe: 选择地区
 */
class ChoiceLocationAdapter(context: Context) :
    BaseRecyclerViewAdapter<PoiItem, ChoiceLocationAdapter.VierHodler>(context) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VierHodler, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean =items[position]
        holder.itemView.findViewById<TextView>(R.id.textTitle).text=bean.title
        // The three parts are joined with no separators.
        holder.itemView.findViewById<TextView>(R.id.textTitleSub).text=bean.cityName+bean.adName+bean.snippet
        // Rows are recycled, so the subtitle is set back to VISIBLE in every other case. Otherwise
        // a row reused from position 0 would stay hidden.
        holder.itemView.findViewById<TextView>(R.id.textTitleSub).visibility= if(position==0&&bean.poiId=="regeo") View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VierHodler {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view=LayoutInflater.from(parent.context).inflate(R.layout.item_location_choice,parent,false)
        return VierHodler(view)
    }

    class VierHodler(view: View) :
        RecyclerView.ViewHolder(view)


}
