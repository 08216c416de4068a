/*
 * Feeds notice items from the given list to a banner: onCreateHolder inflates one row view per
 * holder, and onBindView writes the bean's title and content into that row's two text views.
 */
package com.selrovia.zhdd.module.find

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.NoticeBannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeNoticeAdapter(noticeData: ArrayList<NoticeBannerBean>) :
    BannerAdapter<NoticeBannerBean, RecyclerView.ViewHolder>(noticeData) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // notice item layout
        val inflate = LayoutInflater.from(parent?.context).inflate(2131558629, parent,false)
        return ViewHolder(inflate)
    }

    /**
     * A null bean sets both texts to null, which clears them instead of leaving old text on a
     * reused view.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, bean: NoticeBannerBean?, position: Int, size: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.noticeTitleTv).text = bean?.title
            findViewById<TextView>(R.id.noticeContent).text = bean?.content
        }
    }

    class ViewHolder(view: View) :RecyclerView.ViewHolder(view)

}
