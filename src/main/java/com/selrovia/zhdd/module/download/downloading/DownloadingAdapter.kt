/*
 * Binds download records to rows of item_downloading, showing a thumbnail, name, speed or a
 * waiting text, progress, sizes and an edit-mode selection mark. The full bind fills every view.
 * The payload bind rewrites only the speed text and the current size. The fragment triggers the
 * payload bind on each running-task event by calling notifyItemChanged(index, item). Rows read
 * their record from the base adapter's items list by position.
 */
package com.selrovia.zhdd.module.download.downloading

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.widget.GeneralRoundImageView
import com.view.text.TagTextView

import app.history.UserSession
import app.util3.FileUtils
import app.util2.ImageLoader

class DownloadingAdapter (context: Context) : BaseRecyclerViewAdapter<DownLoadEntity, DownloadingAdapter.ViewHolder>(context) {
    /**
     * Holds no view references, so each bind looks its views up with findViewById on itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val downLoadEntity: DownLoadEntity = items[position]
        holder.itemView.apply {
            // The thumbnail address is the account's image root path with the record's fileImage
            // appended to it.
            ImageLoader.display(
                context,
                UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath + (downLoadEntity.fileImage),
                findViewById<GeneralRoundImageView>(R.id.fileIv),
                R.drawable.home_video_ic
            )
            findViewById<TagTextView>(R.id.titleTv).text = downLoadEntity.fileName
            // Status "4" shows the record's speed string, while "3" and every other status show
            // the waiting text.
            when(downLoadEntity.fileStatues) {
                "3" -> {
                    findViewById<TextView>(R.id.speedTv).text = "等待下载..."
                }
                "4" -> {
                    findViewById<TextView>(R.id.speedTv).text = downLoadEntity.speed
                }
                else -> {
                    findViewById<TextView>(R.id.speedTv).text = "等待下载..."
                }
            }
            findViewById<ProgressBar>(R.id.progressBarPb).progress = downLoadEntity.progress
            // The total carries a leading "/" so that, placed after currentSizeTv, the row reads
            // as current size followed by "/total".
            findViewById<TextView>(R.id.fileSizeTv).text = "/" + FileUtils.formatSize(downLoadEntity.fileSize)
            findViewById<TextView>(R.id.currentSizeTv).text = FileUtils.formatSize(downLoadEntity.currentFileSize).toString() + ""
            // The selection mark shows only while the record is in edit mode; isChecked then picks
            // the filled or the plain circle.
            findViewById<ImageView>(R.id.selectIv).visibility =
                if (downLoadEntity.isEditModule) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.selectIv).setBackgroundResource(
                if (downLoadEntity.isChecked) R.drawable.circle_checked else R.drawable.circle_normal
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val downLoadEntity = items[position]
        holder.itemView.apply {
            when(downLoadEntity.fileStatues) {
                "3" -> {
                    findViewById<TextView>(R.id.speedTv).text = "等待下载..."
                }
                "4" -> {
                    findViewById<TextView>(R.id.speedTv).text = downLoadEntity.speed
                }
                else -> {
                    findViewById<TextView>(R.id.speedTv).text = "等待下载..."
                }
            }
            findViewById<TextView>(R.id.currentSizeTv).text = FileUtils.formatSize(downLoadEntity.currentFileSize).toString() + ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_downloading, parent, false
            )
        )
    }
}
