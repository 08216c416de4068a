/*
 * Builds a bottom popup that shows a grid of LocalImageConteBean entries with an optional tips
 * line above it. The init block sets the layout, fills the tips text and makes the tips line open
 * CommonWebActivity with a CommonWebBean. It then builds the grid from the spanCount and funData
 * it was given. A grid click is reported to the ItemClickListener passed in. Both click paths
 * close the popup after doing their work, so the host needs no dismiss call of its own.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.ZddUrlBuilder
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.common.CommonWebBottomAdapter
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.selrovia.zhdd.widget.GridSpacingItemDecoration

class CommonWebBottomPopup(
    context: Context,
    spanCount: Int,
    funData: ArrayList<LocalImageConteBean>,
    val callbacks: ItemClickListener, tips: String? = ""
) :
    BaseBottomPopupWindow(context) {

    private var mContext: Context = context

    private var recyclerView: RecyclerView? = null

    private var tipsView: TextView? = null

    /**
     * Callback for the clicked grid entry, given its adapter position and the bean at that
     * position.
     */
    interface ItemClickListener {
        open fun onItemClick(index:Int,bean: LocalImageConteBean)
    }


    init {
        setContentView(R.layout.layout_common_web_bottom_popup)
        recyclerView = findViewById(R.id.commonRv)
        tipsView = findViewById(R.id.tips)
        // The default for tips is an empty string, so a caller that omits it gets the tips line
        // hidden by the next step.
        tipsView?.text = tips
        // Hidden only for an empty text; a null text keeps the view visible
        tipsView?.visibility = if (tips?.isEmpty() == true) View.GONE else View.VISIBLE
        // The CommonWebBean goes into the extras as a Serializable under the key "COMMONBEAN".
        // startActivity runs before dismiss().
        tipsView?.let {
            ToastUtils.onClick(it) {
                // The page title is fixed and the URL comes from ZddUrlBuilder.yuqueDocUrl(), so
                // changing either only requires editing this line.
                val commonWebBean = CommonWebBean("云学堂常见问题", ZddUrlBuilder.yuqueDocUrl(), false)
                val bundle = Bundle()
                bundle.putSerializable("COMMONBEAN", commonWebBean)
                val intent = Intent(context,CommonWebActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
                dismiss()
            }
        }

        val adapter = CommonWebBottomAdapter(context)
        // The column count comes from spanCount, while the spacing decoration below is built with
        // its own fixed arguments.
        recyclerView?.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(3, 10, true, 10)
        )
        adapter.setData(funData,true)

        adapter.setOnItemClickListener(
            object : BaseRecyclerViewAdapter.OnItemClickListener<LocalImageConteBean> {
                override fun onItemClick(t: LocalImageConteBean, position: Int) {
                    // The listener gets (position, bean), the reverse of the adapter's (bean,
                    // position). The callback runs before dismiss().
                    callbacks.onItemClick(position,t)
                    dismiss()
                }
        })
    }


}
