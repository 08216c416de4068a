/*
 * Shows workbench module tiles in a RecyclerView, with one row for each LocalImageConteBean in the
 * base adapter's items. Each row inflates item_work_bench_manager_image and binds the bean's name
 * as text and its img as the image's background.
 */
package com.selrovia.zhdd.module.workbench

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

class WorkBenchManagerAdapter(context: Context) :
    BaseRecyclerViewAdapter<LocalImageConteBean, WorkBenchManagerAdapter.ViewHolder>(context) {

    /**
     * Holds no view references, so every bind looks up both views by id again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_bench_manager_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        // Position i indexes items directly, so the list must not change without notifying the
        // adapter.
        val date = items[i]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.moduleName).setText(date.name)
        // img must be a drawable resource id, and it is applied as the background rather than as
        // the image source.
        itemView.findViewById<ImageView>(R.id.moduleImage).setBackgroundResource(date.img)
    }
}
