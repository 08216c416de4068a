/*
 * Fills each member_info_item row from one EventCustomerBean: avatar, phone, ticket type name, and
 * the price prefixed with ¥. The signStatus given at construction is shared by every row, so a
 * list either shows hasSignTv on all of its rows (status 1) or hides it on all of them.
 * MemberInfoChildFragment passes its memberType in as signStatus, so the type 1 list is the one
 * that shows the marker.
 */
package com.selrovia.zhdd.module.mine.event.publish.memberinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.EventCustomerBean
import de.hdodenhof.circleimageview.CircleImageView

class EventMemberAdapter(context: Context,val signStatus:Int) : BaseRecyclerViewAdapter<EventCustomerBean, EventMemberAdapter.ViewHolder>(context) {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventMemberAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.member_info_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val eventCustomerBean = items[position]


        holder.itemView.apply {
            // A null img becomes an empty string, so ImageLoader always receives a non-null value.
            ImageLoader.loadImage(context,eventCustomerBean.img ?:"",findViewById<CircleImageView>(R.id.userAvatarIv))
            findViewById<TextView>(R.id.memberPhoneTv).apply {
                text = eventCustomerBean.phone
            }
            findViewById<TextView>(R.id.memberTicketInfoTv).apply {
                text = "${eventCustomerBean.nameType}"
            }
            findViewById<TextView>(R.id.ticketPriceTv).apply {
                text = "¥${eventCustomerBean.money}"
            }
            // Both branches set the visibility explicitly, and any signStatus other than 1, such
            // as the 0 of the first tab, gives GONE.
            if(signStatus == 1){
                findViewById<TextView>(R.id.hasSignTv).apply {
                    this.visibility = View.VISIBLE
                }
            }else{
                findViewById<TextView>(R.id.hasSignTv).apply {
                    this.visibility = View.GONE
                }
            }

        }
    }

}
