/*
 * Binds each LabelBean into a collection card in a list. onCreateViewHolder inflates one item view
 * per row, and onBindViewHolder fills that row's image, label and material count from the bean at
 * its position. The holder keeps no view references, so every bind looks its views up by id again.
 */
package com.selrovia.zhdd.module.file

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
import com.selrovia.zhdd.model.vo.bean.LabelBean

class FileCollectionModuleAdapter(context: Context) :
    BaseRecyclerViewAdapter<LabelBean, FileCollectionModuleAdapter.ViewHolder>(context) {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                2131558731,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val resourceAlbumBean = items[position]
        val itemView = holder.itemView
        itemView.apply {
            // The image address is the session's image root path with the bean's relative image
            // path appended, and that joined string is passed to ImageLoader for the card image.
            UserSession.getInstance().accountInfo?.imageRootPath.let {
                it + resourceAlbumBean.image
            }.also {
                ImageLoader.load(
                    context,
                    it, findViewById(R.id.collectioIv)
                )
            }
            var nameTv = findViewById<TextView>(R.id.collectionNameTV)
            nameTv.text = resourceAlbumBean.dictLabel
            var collectionCountTv = findViewById<TextView>(R.id.collectionCountTv)
            // The count wraps materialCount in a fixed prefix and suffix, so materialCount 12 is
            // shown as "共计 12份".
            collectionCountTv.text = "共计 " + resourceAlbumBean.materialCount + "份"

        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
