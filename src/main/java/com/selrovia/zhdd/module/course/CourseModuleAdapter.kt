/*
 * Binds CourseModuleBean items into module entries. Each entry has an icon loaded through
 * ImageLoader from the account's image root plus the item's icon path, and the module name. The
 * ViewHolder keeps no references, so views are found by id on each bind.
 */
package com.selrovia.zhdd.module.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean

class CourseModuleAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseModuleBean, CourseModuleAdapter.ViewHolder>(context) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]

        /**
         * The icon URL is built on every bind, so a change to the session's imageRootPath applies
         * to rows bound afterwards.
         */
        ImageLoader.load(
            holder.itemView.context,
            UserSession
                .instanceLazy
                .accountInfo?.imageRootPath + item.icon,
            holder.itemView.findViewById<ImageView>(R.id.iv)
        )
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(2131558866, parent, false)
        return ViewHolder(itemView)
    }
}
