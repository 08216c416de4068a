/*
 * Binds ExpertBean items into expert rows. Each row shows a circular avatar loaded from the
 * account's image root plus the avatar path, the name, the title, and a single label taken from a
 * comma-separated labels string.
 */
package com.selrovia.zhdd.module.course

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
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import de.hdodenhof.circleimageview.CircleImageView

class CourseHomeExpertAdapter(context: Context) :
    BaseRecyclerViewAdapter<ExpertBean, CourseHomeExpertAdapter.ViewHolder>(context) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]

        /**
         * The avatar path is appended to imageRootPath from the current session's account info.
         */
        ImageLoader.load(
            holder.itemView.context,
            UserSession
                .instanceLazy
                .accountInfo?.imageRootPath + item.touxiang,
            holder.itemView.findViewById<CircleImageView>(R.id.expertIv)
        )
        holder.itemView.findViewById<TextView>(R.id.expertName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.expertTitle).text = item.title
        /**
         * A labels string longer than one character is split on commas and only the first part is
         * shown, so "a,b" becomes "a". A string with no comma is shown whole. An empty or
         * one-character string skips the split.
         */
        holder.itemView.findViewById<TextView>(R.id.expertLable).text =
            if (item.labels.length > 1) item.labels.split(",")
                .get(0) else item.labels

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(2131558662, parent, false)
        return ViewHolder(itemView)
    }
}
