/*
 * Binds each ExpertBean to a list row showing avatar, name, title, introduction, labels and a
 * status button, and passes taps to a ChooseExpertListener. Row views are looked up by id on each
 * bind and click listeners are set again each time, so a recycled row acts on the bean it now
 * shows. The status button's look depends only on expert_exist, so a caller changes that field and
 * then notifies the row to redraw it.
 */
package com.selrovia.zhdd.module.expert.choose

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.model.ToastUtils
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import de.hdodenhof.circleimageview.CircleImageView

class ChooseExpertAdapter(context: Context, val chooseExpertClickListener: ChooseExpertListener) :
    BaseRecyclerViewAdapter<ExpertBean, ChooseExpertAdapter.ViewHolder>(context) {
    /**
     * The hosting screen implements this; the status button and the rest of the row report through
     * separate methods.
     */
    interface ChooseExpertListener {
        fun onExpertStatusClick(
            expertBean: ExpertBean
        )

        fun onExpertDetailClick(
            expertBean: ExpertBean
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val expertBean = items[position]
        holder.itemView.findViewById<TextView>(R.id.introduceContentTv)
            .setText(expertBean.information?.let { ToastUtils.toDisplayText(it) })
        ImageLoader
            .loadImage(
                holder.itemView.context,
                UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath + expertBean.touxiang,
                holder.itemView.findViewById<CircleImageView>(R.id.expertIv)
            )
        holder.itemView.findViewById<TextView>(R.id.expertTouxian).setText(expertBean.title)
        // Each comma in labels becomes the enumeration comma 、, so a,b shows as a、b after the
        // prefix.
        holder.itemView.findViewById<TextView>(R.id.expertTab).setText(
            "擅长区域：" + expertBean.labels.replace(
                ",",
                "、"
            )
        )
        holder.itemView.findViewById<TextView>(R.id.expertNameTv).setText(expertBean.name)
        // Set on every bind so each listener captures the bean at this position.
        holder.itemView.findViewById<LinearLayout>(R.id.expertStatues).setOnClickListener {
            chooseExpertClickListener.onExpertStatusClick(expertBean)
        }
        holder.itemView.setOnClickListener {
            chooseExpertClickListener.onExpertDetailClick(expertBean)
        }
        // Both branches set background, text and color, so nothing left over from a recycled row's
        // earlier state remains visible.
        if (expertBean.expert_exist == 1) {
            holder.itemView.findViewById<LinearLayout>(R.id.expertStatues).setBackgroundResource(2131231044)
            holder.itemView.findViewById<TextView>(R.id.statuesTv).setText("已加入")
            holder.itemView.findViewById<TextView>(R.id.statuesTv).setTextColor(Color.parseColor("#FDCF00"))
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.expertStatues).setBackgroundResource(2131231046)
            holder.itemView.findViewById<TextView>(R.id.statuesTv).setText("+邀请")
            holder.itemView.findViewById<TextView>(R.id.statuesTv).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because the RecyclerView adds the view itself; passing parent
         * still applies its layout params.
         */
        val view = inflater.inflate(
            2131558621,
            parent, false
        )
        return ViewHolder(view)
    }
}
