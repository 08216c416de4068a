/*
 * Binds group file records into RecyclerView rows that show a type icon, the file name and a
 * formatted size. onCreateViewHolder inflates the row layout, and onBindViewHolder fills it from
 * the item at that position.
 */
package com.selrovia.zhdd.module.group.details.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.util.CommonUtil
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.GroupFileBean

/**
 * 圈文件适配
 */
class GroupFileAdapter(context: Context) :
    BaseRecyclerViewAdapter<GroupFileBean, GroupFileAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item=items[position]
        holder.itemView.apply {
            // Only types 1 to 4 set an icon background. Any other value sets none, so the row
            // keeps whatever background it already had.
            when(item.fileType){
                1->{
                    findViewById<ImageView>(R.id.fileType).setBackgroundResource(2131231907)
                }
                2->{
                    findViewById<ImageView>(R.id.fileType).setBackgroundResource(2131231910)
                }
                3->{
                    findViewById<ImageView>(R.id.fileType).setBackgroundResource(2131231913)
                }
                4->{
                    findViewById<ImageView>(R.id.fileType).setBackgroundResource(2131231906)
                }
            }
            findViewById<TextView>(R.id.fileName).text=item.materialName
            // The size is multiplied by 1000 before formatting, so a fileSize of 5 reaches
            // formatFileSize as 5000.0.
            findViewById<TextView>(R.id.fileSizeTv).setText(CommonUtil.formatFileSize(((item.fileSize)*1000).toDouble()))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(2131558824, parent, false))
    }

    class ViewHolder(view:View) : RecyclerView.ViewHolder(view) {

    }

}
