/*
 * Lists downloaded entries in three row layouts chosen from each entry's fileType: video, audio
 * and other documents. getItemViewType maps the type to a view type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills the row according to its holder
 * class. Every row shows the edit-mode selection icon. Taps on a row's normal and delete areas go
 * to the listener passed in at construction, together with the entry and its bound position.
 */
package com.selrovia.zhdd.module.download.downloaded

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import app.util2.ImageLoader
import app.history.UserSession
import app.util3.DateUtils
import com.arialyy.aria.util.CommonUtil
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.widget.GeneralRoundImageView
import app.util3.FileUtils
import java.io.File

class DownloadedAdapter(context: Context, onItemClickHelper: OnItemClickListener) :
    BaseRecyclerViewAdapter<DownLoadEntity, RecyclerView.ViewHolder>(context) {
    /**
     * Receives row taps and delete taps from every row; it is set once in init from the
     * constructor argument.
     */
    val itemClickHelper: OnItemClickListener

    /**
     * 回调接口
     */
    interface OnItemClickListener {
        fun onItemClick(item: DownLoadEntity, position: Int)
        fun onDeleteClick(item: DownLoadEntity, position: Int)
    }

    /**
     * fileType 1 becomes view type 0 (video) and 8 stays 8 (audio). Every other value, for example
     * 2 or 5, becomes 1, the document row, and onCreateViewHolder must keep handling these same
     * three values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].fileType) {
            1 -> 0
            8 -> 8
            else -> 1
        }
    }

    /**
     * Any view type other than 0 or 8 falls to the document holder, so a new file type shows as a
     * document until it gets a case here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                VideoHolder(
                    LayoutInflater.from(parent.context).inflate(
                        2131558711, parent, false
                    )
                )
            }
            8 -> {
                AudioHolder(
                    LayoutInflater.from(parent.context).inflate(
                        2131558710, parent, false
                    )
                )
            }
            else -> {
                OtherHolder(
                    LayoutInflater.from(parent.context).inflate(
                        2131558865, parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        if (holder is VideoHolder) {
            val context: Context = holder.itemView.context
            // The cover address is the account's image root path followed by the entry's relative
            // fileImage, and the chapter placeholder drawable is handed to the image loader with
            // it.
            val url: String = (UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath
                .toString() + item.fileImage)
            ImageLoader.loadRoundImage(
                context,
                url,
                holder.itemView.findViewById<GeneralRoundImageView>(R.id.videoFileIv),
                R.drawable.ic_placeholder_chapter
            )
            holder.itemView.findViewById<TextView>(R.id.videoTitleTv).text = item.fileName
            holder.itemView.findViewById<TextView>(R.id.videoTimeTv).text = DateUtils.formatMillis(item.downloadTime, "yyyy/MM/dd")
            // A stored size of 0 falls back to the size of the file at filePath, so fileSize 0
            // with a 2 MB file on disk shows that file's size; a non-zero stored size is shown
            // without touching the disk.
            holder.itemView.findViewById<TextView>(R.id.videoFileSizeTv).text =
                FileUtils.formatSize(if (item.fileSize == 0L) FileUtils.getFileSize(File(item.filePath)) else item.fileSize)
            // The selection icon is visible only while the entry is in edit mode, and its image
            // follows isChecked, so the owner toggles those flags and then rebinds.
            holder.itemView.findViewById<ImageView>(R.id.selectIv).visibility =
                if (item.isEditModule) View.VISIBLE else View.GONE
            holder.itemView.findViewById<ImageView>(R.id.selectIv).setBackgroundResource(if (item.isChecked) R.drawable.ic_select else R.drawable.ic_unselect)
            // The lambdas capture position at bind time; the other rows get the same handlers
            // below.
            ToastUtils.setOnClick(holder.itemView.findViewById<ConstraintLayout>(R.id.normalLayout)) {
                itemClickHelper.onItemClick(
                    item,
                    position
                )
            }
            ToastUtils.setOnClick(holder.itemView.findViewById<LinearLayout>(R.id.deleteLayout)) {
                itemClickHelper.onDeleteClick(
                    item,
                    position
                )
            }
        } else if (holder is AudioHolder) {
            holder.itemView.findViewById<TextView>(R.id.courseNameTv).text = item.fileName
            holder.itemView.findViewById<TextView>(R.id.downloadTimeTv).text =
                DateUtils.formatMillis(item.downloadTime, "yyyy/MM/dd")
            holder.itemView.findViewById<TextView>(R.id.fileSizeTv).text =
                FileUtils.formatSize(if (item.fileSize == 0L) FileUtils.getFileSize(File(item.filePath)) else item.fileSize)
            // Audio rows build the same root-plus-fileImage address but load it as a single image,
            // with the audio file icon as placeholder.
            val context: Context = holder.itemView.context
            val url: String = (UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath
                .toString() + item.fileImage)
            ImageLoader.loadSingleImage(
                context,
                url,
                holder.itemView.findViewById<GeneralRoundImageView>(R.id.ivSinglePic),
                R.drawable.ic_audio_list_file
            )
        } else {
            // Document rows label and color the type badge for fileType 2 to 5. Any other type
            // leaves the text empty and the resource id at 0, and setBackgroundResource(0) removes
            // the badge background.
            var typeStr = ""
            var bgResId = 0
            if (item.fileType == 2) {
                typeStr = "word"
                bgResId = R.drawable.icon_misc_word
            } else if (item.fileType == 3) {
                typeStr = "execl"
                bgResId = R.drawable.icon_misc_execl
            } else if (item.fileType == 4) {
                typeStr = "pdf"
                bgResId = R.drawable.icon_misc_pdf
            } else if (item.fileType == 5) {
                typeStr = "PPT"
                bgResId = R.drawable.icon_misc_ppt
            }
            holder.itemView.findViewById<TextView>(R.id.tvFalg).setBackgroundResource(bgResId)
            holder.itemView.findViewById<TextView>(R.id.tvFalg).text = typeStr
            holder.itemView.findViewById<TextView>(R.id.tvFileName).text = item.fileName
            // Unlike the video and audio rows, this size comes straight from the stored fileSize
            // with no fallback to the file on disk, so a stored 0 is formatted as it is.
            holder.itemView.findViewById<TextView>(R.id.rightTv).text = CommonUtil.formatFileSize(item.fileSize.toDouble())
        }
        // Both remaining layouts must contain selectIv, normalLayout and deleteLayout, because
        // these lookups expect them in either layout.
        if (holder !is VideoHolder) {
            holder.itemView.findViewById<ImageView>(R.id.selectIv).visibility =
                if (item.isEditModule) View.VISIBLE else View.GONE
            holder.itemView.findViewById<ImageView>(R.id.selectIv).setBackgroundResource(if (item.isChecked) R.drawable.ic_select else R.drawable.ic_unselect)
            ToastUtils.setOnClick(holder.itemView.findViewById<View>(R.id.normalLayout)) { itemClickHelper.onItemClick(item, position) }
            ToastUtils.setOnClick(holder.itemView.findViewById<View>(R.id.deleteLayout)) { itemClickHelper.onDeleteClick(item, position) }
        }
    }

    /**
     * 视频
     */
    class VideoHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 音频
     */
    class AudioHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 其他文件
     */
    class OtherHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Runs after the property declarations above, so the listener is in place before any row can
     * be bound.
     */
    init {
        this.itemClickHelper = onItemClickHelper
    }

    companion object
}
