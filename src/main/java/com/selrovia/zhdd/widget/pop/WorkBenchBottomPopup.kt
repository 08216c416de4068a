/*
 * Shows a list of LocalImageConteBean menu entries in a bottom popup and reports the tapped entry
 * back to the caller. The common menu layout supplies a title view, a RecyclerView and a cancel
 * button. CommonMenuBottomAdapter draws the list, with a 1dp divider in color_EEE between rows.
 * Tapping a row passes its position and item to the ItemSelectListener and then closes the popup.
 * The cancel button only closes it.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.onClick
import app.util2.dp2px
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.common.CommonMenuBottomAdapter
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.selrovia.zhdd.widget.Divider

class WorkBenchBottomPopup(private var context: Context, funData: ArrayList<LocalImageConteBean>, val callbacks: ItemSelectListener): BaseBottomPopupWindow(context) {
    var recyclerView: RecyclerView? = null
    var titleView: TextView? = null

    init {
        setContentView(R.layout.dialog_bottom_common_menu)
        recyclerView = findViewById(R.id.recyclerView)
        // titleView is only looked up here; this class never sets its text.
        titleView = findViewById(R.id.titleTv)
        val cancelTv = findViewById<TextView>(R.id.cancelTv)
        cancelTv.onClick {
            dismiss()
        }
        val adapter = CommonMenuBottomAdapter(context)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(Divider.builder().color(ContextCompat.getColor(context, R.color.color_EEE)).height(1.dp2px()).build())
        adapter.setData(funData, true)
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LocalImageConteBean> {
            override fun onItemClick(item: LocalImageConteBean, position: Int) {
                // The listener runs before dismiss(), so it is called while the popup is still
                // showing.
                callbacks.onItemSelect(position, item)
                dismiss()
            }
        })
    }

    /**
     * Called once per tapped row, with the adapter position and that row's bean.
     */
    public interface ItemSelectListener {
        fun onItemSelect(position: Int, item: LocalImageConteBean)
    }
}
