/*
 * Binds each ResourceBean to a list row: its title, the date part of its creation or update time,
 * and whether the pay icon shows.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.ResourceBean

class DataPackageChildQuickAdapter(data: ArrayList<ResourceBean>)
    : BaseQuickAdapter<ResourceBean, BaseViewHolder>(2131558554, data),
    LoadMoreModule {

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, resourceBean: ResourceBean) {

        var itemFileBinding = holder.itemView
        itemFileBinding.findViewById<TextView>(R.id.fileTitle).text = resourceBean.title
        // createTime is used whenever it is non-null; updateTime is read only when createTime is
        // null.
        if (resourceBean.createTime != null) {
            if (!TextUtils.isEmpty(resourceBean.createTime)) {
                // Keeps the text before the first space, so a date-time value shows only its date
                // part; an empty value clears the field.
                if (resourceBean.createTime.contains(" ")) {
                    itemFileBinding.findViewById<TextView>(R.id.uploadTime).text =
                        resourceBean.createTime.split(" ").toTypedArray()[0]
                }
            } else {
                itemFileBinding.findViewById<TextView>(R.id.uploadTime).text = ""
            }
        } else {
            if (!TextUtils.isEmpty(resourceBean.updateTime)) {
                if (resourceBean.updateTime.contains(" ")) {
                    itemFileBinding.findViewById<TextView>(R.id.uploadTime).text =
                        resourceBean.updateTime.split(" ").toTypedArray()[0]
                }
            } else {
                itemFileBinding.findViewById<TextView>(R.id.uploadTime).text = ""
            }
        }

        // The pay icon is hidden only when sum_price is exactly 0.0; any other price, however
        // small, shows it.
        if (resourceBean.sum_price == 0.00) {
            itemFileBinding.findViewById<ImageView>(R.id.needPayIv).visibility =  View.GONE
        } else {
            itemFileBinding.findViewById<ImageView>(R.id.needPayIv).visibility =  View.VISIBLE
        }
    }

}
