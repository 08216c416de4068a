/*
 * Lists resources in the shared recommend row, with picBre as the cover and name as the caption.
 * Each row is created by inflating the row layout and is bound after the base class's own binding.
 */
package com.selrovia.zhdd.module.find

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

class HomeRecordedResourceAdapter(context: Context) :
    BaseRecyclerViewAdapter<ResourceBean,HomeRecordedResourceAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = items[position]as ResourceBean
        holder.itemView.apply {
            val ivCover = findViewById<GeneralRoundImageView>(R.id.recommedIv)
            val textcover = findViewById<TextView>(R.id.recommedTv)
            // picBre is appended to imageRootPath in every case, unlike the shop product list. A
            // null root becomes the text null as a prefix, so x.png becomes nullx.png.
            ImageLoader.load(context,UserSession.instanceLazy.accountInfo?.imageRootPath + bean.picBre,ivCover)
            textcover.text = bean.name
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // recommend item layout
        val view = LayoutInflater.from(parent.context).inflate(2131558835, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
