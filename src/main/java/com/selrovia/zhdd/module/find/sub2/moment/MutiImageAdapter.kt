/*
 * Binds a list of image path strings to rounded image cells built from the item_zzqz_muti_image1
 * layout. Strings starting with "http" load as given. Any other string is treated as relative and
 * prefixed with the account's image root path before ImageLoader fetches it.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.widget.GeneralRoundImageView
import app.history.UserSession
import app.util2.ImageLoader

class MutiImageAdapter(context: Context) : BaseRecyclerViewAdapter<String, MutiImageAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val s = items[position]
        holder.itemView.let {
            // This is only a prefix test, so https addresses also count as full addresses.
            if (s.startsWith("http")){
                ImageLoader.load(it.context, s, it.findViewById<GeneralRoundImageView>(R.id.iv))
            }else{
                ImageLoader.load(it.context, UserSession.getInstance().accountInfo?.imageRootPath + s, it.findViewById<GeneralRoundImageView>(R.id.iv))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_zzqz_muti_image1, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder keeps no view references, so each bind looks up R.id.iv again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
