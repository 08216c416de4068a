/*
 * Lists course files with a typed name and a download status button, and hands clicks back to the
 * host through OnItemClickListener. Whether a file is already downloaded is looked up once per
 * bind by its full URL, and that result decides what a status click does.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.DownloadRepository
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseFileBean

class CourseFileV2Adapter(context: Context, val onItemClickListener: OnItemClickListener) :
    BaseRecyclerViewAdapter<CourseFileBean, CourseFileV2Adapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_file_v2_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        // Maps the numeric file_type to an extension; unknown codes give an empty string, so the
        // shown name ends in a bare dot.
        val fileType = when (model.file_type) {
            1 -> "PPT"
            2 -> "word"
            3 -> "execl"
            4 -> "pdf"
            5 -> "mp4"
            else -> ""
        }
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvFileName).text = model.file_title + "." + fileType
            // The lookup key is the account's imageRootPath joined with the file's relative
            // file_url, the same join the fragment uses for copying and previewing.
            val valueOrNull = DownloadRepository.getInstanceLazy()
                .findByUrl(UserSession.getInstanceLazy().accountInfo?.imageRootPath + model.file_url)
            if (valueOrNull != null) {
                findViewById<TextView>(R.id.fileStatuesTv).text = "已下载"
            } else {
                findViewById<TextView>(R.id.fileStatuesTv).text = "下载"
            }
            // The status button is offered only for files whose is_download is 1.
            findViewById<TextView>(R.id.fileStatuesTv).visibility =
                if (model.is_download == 1) View.VISIBLE else View.GONE

            findViewById<LinearLayout>(R.id.rootLayout).setOnClickListener {
                onItemClickListener.preview(model)
            }
            // Uses the download state captured at bind time: a downloaded file is previewed, and
            // otherwise the host is asked to download it.
            findViewById<TextView>(R.id.fileStatuesTv).setOnClickListener {
                if (valueOrNull != null) {
                    onItemClickListener.preview(model)
                } else {
                    onItemClickListener.download(model)
                }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Callbacks the host implements; a row click always triggers preview, and the status button
     * triggers one of the two.
     */
    interface OnItemClickListener {
        fun download(file: CourseFileBean)
        fun preview(file: CourseFileBean)
    }

}
