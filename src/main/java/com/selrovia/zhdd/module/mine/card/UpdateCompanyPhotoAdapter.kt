/*
 * Shows a row of company photos, one cell per string, where an empty string is an add-photo
 * placeholder and any other string is a photo loaded with Glide. Filled cells show a close icon.
 * Tapping the close icon reports a delete with the string and its position, and tapping the image
 * reports an add with the position. Both are sent through the listener passed in by the caller.
 */
package com.selrovia.zhdd.module.mine.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util3.resolveImageUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

/**
 * Items are photo strings that are either a loadable URL or path, or empty to mark the add slot.
 */
class UpdateCompanyPhotoAdapter(context: Context,
                                  private val onPhotoItemClickListener: OnPhotoItemClickListener) :
    BaseRecyclerViewAdapter<String, UpdateCompanyPhotoAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_update_photo, parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        with(holder.itemView) {
            // An empty string draws only the add drawable and hides the close icon, and no click
            // listeners are set in this branch.
            if (item.isEmpty()) {
                findViewById<ImageView>(R.id.closeIcon).visibility = View.GONE
                findViewById<ImageView>(R.id.addPhoto).setImageResource(R.drawable.addphot)
            } else {
                findViewById<ImageView>(R.id.closeIcon).visibility = View.VISIBLE
                // Server-relative paths need the account's image root in front
                if (item.contains("juju_zdd").not() && item.contains("/attached")) {
                    // For example, with an image root of R and an item of "/attached/a.jpg", Glide
                    // loads resolveImageUrl(R + "/attached/a.jpg"). Strings containing "juju_zdd"
                    // or lacking "/attached" are loaded unchanged.
                    Glide.with(context).load(resolveImageUrl(UserSession.getInstance().accountInfo?.imageRootPath + item))
                        .apply(RequestOptions())
                        .into(findViewById<ImageView>(R.id.addPhoto))
                } else {
                    Glide.with(context).load(item)
                        .apply(RequestOptions())
                        .into(findViewById<ImageView>(R.id.addPhoto))
                }
                // The position is captured when the cell is bound. The delete callback gets that
                // position together with the exact string shown.
                findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
                    onPhotoItemClickListener.onDeletePhotoClick(item, position)
                }
                // A tap on an already filled photo still reports onAddPhotoClick, with this cell's
                // position.
                findViewById<ImageView>(R.id.addPhoto).setOnClickListener {
                    onPhotoItemClickListener.onAddPhotoClick(position)
                }
            }

        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The caller decides what delete and add mean. The adapter itself never changes its items.
     */
    interface OnPhotoItemClickListener {
        fun onDeletePhotoClick(uri: String?,position: Int)
        fun onAddPhotoClick(position: Int)
    }



}
