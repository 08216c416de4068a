/*
 * Lists shop products in the shared recommend row, showing the product image and storeName.
 * Binding first runs the base adapter's onBindViewHolder, then chooses how to build the image
 * address, and looks up and fills the text view last.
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
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

class HomeRecordedSolutionAdapter(context: Context) :
    BaseRecyclerViewAdapter<ShopProductBean,HomeRecordedSolutionAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = items[position]as ShopProductBean
        holder.itemView.apply {
            // absolute image addresses are loaded as they are, others get the image root path
            if (bean.image.contains("https")){
                ImageLoader.load(context,bean.image,findViewById<GeneralRoundImageView>(R.id.recommedIv))
            }else{
                ImageLoader.load(context, UserSession.instanceLazy.accountInfo?.imageRootPath + bean.image,findViewById<GeneralRoundImageView>(R.id.recommedIv))
            }
            findViewById<TextView>(R.id.recommedTv).apply {
                text = bean.storeName
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // recommend item layout
        val view = LayoutInflater.from(parent.context).inflate(2131558835, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
