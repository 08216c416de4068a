/*
 * Lists environment entries, showing each one's alias, app host and H5 host, and highlights the
 * current environment. Clicking a row asks the listener to switch to it, and clicking its changeTv
 * view asks the listener to edit it. The adapter only forwards these choices and does no work
 * itself.
 */
package com.selrovia.zhdd.module.system.enviroment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.local.db.EnvironmentEntity
import app.model.ToastUtils

class EnvironmentAdapter(
  context: Context,
  val onItemChildClickListener: OnItemChildClickListener,
) : BaseRecyclerViewAdapter<EnvironmentEntity, EnvironmentAdapter.ViewHolder>(context) {

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    val item = items[position]
    holder.itemView.apply {
      findViewById<TextView>(R.id.environmentName).text = item.hostAlias
      findViewById<TextView>(R.id.appHostTv).text = item.host
      findViewById<TextView>(R.id.h5HostTv).text = item.h5Host
      // Both branches set a background, so a recycled row never keeps the highlight from an item
      // it showed before.
      this.setBackgroundResource(
        if (item.isCurrentEnvironment) {
          R.drawable.system_environment_select_bg
        } else {
          R.drawable.system_environment_default_bg
        }
      )
      // Both click listeners are set again on every bind, so each one uses the item at the row's
      // current position and not an older one.
      ToastUtils.setClickListener(this) {
        onItemChildClickListener.onSwitchEnvironment(item)
      }

      ToastUtils.setClickListener(this.findViewById<TextView>(R.id.changeTv)) {
        onItemChildClickListener.onEditEnvironment(item)
      }
    }
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.system_environment_item, parent, false)
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  /**
   * The host screen implements this interface; onSwitchEnvironment is fired by a click on the
   * whole row and onEditEnvironment by a click on changeTv.
   */
  interface OnItemChildClickListener {
    fun onSwitchEnvironment(environmentEntity: EnvironmentEntity)
    fun onEditEnvironment(environmentEntity: EnvironmentEntity)
  }
}
