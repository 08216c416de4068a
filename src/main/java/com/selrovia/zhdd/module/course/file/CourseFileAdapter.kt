/*
 * Binds each course file row with a title and type label, an upload time, and a download status
 * found in DownloadRepository by the file's full URL. Row taps always go to onFileOpened. The
 * status label opens a downloaded file and otherwise calls onDownloadRequested, leaving the
 * permission and purchase checks to the listener.
 */
package com.selrovia.zhdd.module.course.file

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.DownloadRepository
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseFileBean
import com.minminaya.widget.GeneralRoundLinearLayout

class CourseFileAdapter(mContext:Context,val onItemClickListener:OnItemClickListener):BaseRecyclerViewAdapter<CourseFileBean,CourseFileAdapter.ViewHolder>(mContext){
    interface OnItemClickListener{
        fun onFileOpened(file: CourseFileBean)
        fun onDownloadRequested(file: CourseFileBean)
    }
    class ViewHolder(view: View):RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file=items[position]
        var fileType=""
        /**
         * file_type values 1 to 5 map to labels and any other value leaves the label empty, so the
         * title "Intro" with type 4 shows "Intro.pdf" and with type 9 shows "Intro.".
         */
        when(file.file_type){
            1->fileType="PPT"
            2->fileType="word"
            3->fileType="execl"
            4->fileType="pdf"
            5->fileType="mp4"
        }
        holder.itemView.findViewById<TextView>(R.id.tvFileName).text=file.file_title+"."+fileType


        /**
         * The lookup key is imageRootPath plus file_url, the same string the activity hands to
         * Aria, and the result is captured for the click handler below.
         */
        var entity=DownloadRepository.getInstance().findByUrl(UserSession.getInstance().accountInfo?.imageRootPath+file.file_url)
        if (entity!=null){
            holder.itemView.findViewById<TextView>(R.id.fileStatuesTv).text="已下载"
        }else{
            holder.itemView.findViewById<TextView>(R.id.fileStatuesTv).text="下载"
        }
        holder.itemView.findViewById<TextView>(R.id.tvUploadTime).text=file.creater_time
        holder.itemView.findViewById<GeneralRoundLinearLayout>(R.id.rootLayout).setOnClickListener {
            onItemClickListener.onFileOpened(file)
        }
        holder.itemView.findViewById<TextView>(R.id.fileStatuesTv).setOnClickListener {
            if (entity!=null){
                onItemClickListener.onFileOpened(file)
            }else{
                onItemClickListener.onDownloadRequested(file)
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_file,parent,false))
    }
}
