/*
 * Bottom popup that lists product specifications and keeps exactly one checked after any tap. Each
 * tap reports the checked item through onSpecificationSelected right away. The next-step button
 * reports it again through onSpecificationConfirmed. Closing happens only through the close
 * button; confirming leaves the popup open for the caller to handle.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean
import com.selrovia.zhdd.module.youliao.goods.ProductSpecificationChooseAdapter
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.selrovia.zhdd.widget.Divider
import androidx.core.content.ContextCompat

class ChooseProductSpecificationBottomPopup(
    private var context: Context?,
    typeData: ArrayList<ProductSpecificationBean>,
    val callBack: ProductSpecificationListener
) :
    BaseBottomPopupWindow(context) {
    private val specList = typeData
    private val contentView: View
    val adapter: ProductSpecificationChooseAdapter

    init {
        val contentView: View = View.inflate(context, R.layout.dialog_choose_product_specification, null)
        this.contentView = contentView
        setContentView(contentView)
        adapter = ProductSpecificationChooseAdapter(context!!)
        contentView.findViewById<RecyclerView>(R.id.priceTypeRv).layoutManager =
            LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.priceTypeRv).adapter = adapter
        contentView.findViewById<RecyclerView>(R.id.priceTypeRv).addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(context!!, R.color.transparent))
                .height(ToastUtils.dp2px(7)).build()
        )
        contentView.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.nextStep).setOnClickListener {
            // Does nothing when no row is checked, so the first confirm before any tap is silently
            // ignored.
            val selectedItem =adapter.items.find { it.checked }
            if (selectedItem!=null){
                callBack.onSpecificationConfirmed(selectedItem)
            }
        }

        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ProductSpecificationBean> {
            override fun onItemClick(item: ProductSpecificationBean, position: Int) {
                // Clears every checked flag before setting the tapped one, so a second tap moves
                // the single selection rather than adding to it.
                adapter.items.forEach {
                    it.checked=false
                }
                item.checked=true
                adapter.notifyDataSetChanged()
                callBack.onSpecificationSelected(item)
            }
        })
        // Data is loaded after the click listener is attached, so the rows are interactive as soon
        // as they bind.
        adapter.setData(typeData, true)
    }


    interface ProductSpecificationListener {
        fun onSpecificationSelected(specification: ProductSpecificationBean)
        fun onSpecificationConfirmed(specification: ProductSpecificationBean)
    }

}
