/*
 * Supplies views for a banner of notices. onCreateHolder inflates the notice item layout, and
 * onBindView writes each bean's title and content into it.
 */
package com.selrovia.zhdd.module.workbench

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.NoticeBannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * Passes null as the initial data list to BannerAdapter.
 */
class WorkBenchNoticeAdapter protected constructor(): BannerAdapter<NoticeBannerBean, WorkBenchNoticeAdapter.ViewHolder>(null) {
    class  ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Does nothing when the holder is null. A null bean sets both texts to null, which clears
     * them.
     */
    override fun onBindView(holder: ViewHolder?, bean: NoticeBannerBean?, position: Int, size: Int) {

        holder?.itemView?.apply {
            findViewById<TextView>(R.id.noticeTitleTv).text = bean?.title
            findViewById<TextView>(R.id.noticeContent).text = bean?.content
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot set to false, so the banner decides when to add
        // it to the parent.
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_notice, parent, false)
       return ViewHolder(itemView)
    }
}
