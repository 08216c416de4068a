/*
 * Binds visitor records to list rows. Each row shows the nickname (shortened when long), phone,
 * visit count, creation time, avatar, a VIP badge and a divider that is hidden on the last row.
 * Rows inflate one fixed layout, and the holder keeps no fields; views are reached through
 * synthetic extension properties on itemView.
 */
package com.selrovia.zhdd.module.workbench.customer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.StringUtils

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.DataRecordBean

import kotlinx.android.synthetic.main.adapter_customer_item.view.*

class CustomerAdapter(context: Context) : BaseRecyclerViewAdapter<DataRecordBean, CustomerAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_customer_item, parent, false);
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast assumes the base class stores items of the declared record type.
        val item = items[position] as DataRecordBean
        // When displayLength exceeds 16, the name is cut by StringUtils.substringByGbkBytes with a
        // limit of 16 and gets "..." appended. A null name shows as empty.
        holder.itemView.userNameTv.text = when (ToastUtils.displayLength(item.wxName ?: "") > 16) {
            true -> "${StringUtils.substringByGbkBytes(item.wxName ?: "", 16)}..."
            else -> (item.wxName ?: "")
        }
        holder.itemView.userPhoneTv.text = item.phone
        holder.itemView.fangKeliulanTv.text = "${item.frequency}次访问"

        holder.itemView.fangkeTimeTv.text = item.createTime
        // A null avatar url becomes the text "null" before it is passed to the loader.
        ImageLoader.loadImage(holder.itemView.context, item.headimgurl.toString(), holder.itemView.userAvIv)
        holder.itemView.vipIv.visibility = if (item.isVip == 1) View.VISIBLE else View.GONE
        // The divider depends on the list size, so appending items requires rebinding the former
        // last row.
        holder.itemView.line.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
