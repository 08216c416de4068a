/*
 * Shows photo thumbnails for a feedback form from a list of strings, where an empty string marks
 * the add-photo slot. For that slot the close icon is hidden and the add icon is shown. Any other
 * string shows the close icon and loads the image into the same ImageView with Glide. Strings
 * containing "/attached" are treated as server paths: the account's image root is put in front of
 * them and the result goes through resolveImageUrl, while other strings load as given.
 */
package com.selrovia.zhdd.module.mine.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util3.resolveImageUrl
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FeedBackPhotoAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, FeedBackPhotoAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val info = items[position]
        holder.itemView.run {
            // An empty string is the add slot, so a list of two photo strings plus "" shows two
            // thumbnails and one add button.
            if (info.isEmpty()) {
                findViewById<ImageView>(R.id.closeIcon).visibility = View.GONE
                findViewById<ImageView>(R.id.addPhoto).setImageResource(R.mipmap.icon_feedback_add)
            } else {
                findViewById<ImageView>(R.id.closeIcon).visibility = View.VISIBLE

                // Strings containing this marker load unchanged and skip the root-path prefix even
                // if they also contain "/attached".
                if (info.contains("juju_zdd")) {
                    Glide.with(context).load(info).apply(RequestOptions()).into(findViewById<ImageView>(R.id.addPhoto))
                } else {
                    // Only these paths get imageRootPath in front of them; if accountInfo is null,
                    // the text "null" is prepended before resolveImageUrl sees the path.
                    if (info.contains("/attached"))
                    Glide.with(context).load(
                        resolveImageUrl(UserSession.getInstanceLazy().accountInfo?.imageRootPath + info)
                    ).apply(RequestOptions()).into(findViewById<ImageView>(R.id.addPhoto))
                    else Glide.with(context).load(info)
                        .apply(RequestOptions())
                        .into(findViewById<ImageView>(R.id.addPhoto))
                }

            }
        }

    }

    /**
     * The row is inflated without being attached to the parent, so the RecyclerView can add it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feed_back_photo, parent, false)
        )
    }
}
