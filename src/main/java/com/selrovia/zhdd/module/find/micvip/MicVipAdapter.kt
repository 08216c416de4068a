/*
 * Binds each ViewerBean to one row, showing an avatar, company name, registration phone and a
 * registration date reformatted as yyyy/MM/dd. Rows come from the base adapter's items, which the
 * activity fills with setData and addData.
 */
package com.selrovia.zhdd.module.find.micvip

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ViewerBean
import de.hdodenhof.circleimageview.CircleImageView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.DateUtils

class MicVipAdapter(context: Context) :
    BaseRecyclerViewAdapter<ViewerBean, MicVipAdapter.ViewHolder>(context) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            val bean = items[position]
            // Avatar paths not starting with "http" are treated as relative and prefixed with
            // imageRootPath; if there is no account info, that prefix becomes "null".
            if (bean.img.startsWith("http")){
                context.let { ImageLoader.load(it,  bean.img, findViewById<CircleImageView>(R.id.userAvatarIv)) }
            }else {
                context.let { ImageLoader.load(it,  UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath+bean.img, findViewById<CircleImageView>(R.id.userAvatarIv)) }
            }
            var textView = findViewById<TextView>(R.id.userCompany)
            textView.text = bean.corporate_name
            findViewById<TextView>(R.id.userPhoneTv).text = "注册号码："+bean.phone
            // create_time is parsed to milliseconds first, so the displayed date uses the fixed
            // yyyy/MM/dd pattern whatever format the server sent.
            findViewById<TextView>(R.id.timeTv).text = "注册时间："+ DateUtils.formatMillis(
                DateUtils.parseTimeMillis(bean.create_time),
                "yyyy/MM/dd"
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_activity_read, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
