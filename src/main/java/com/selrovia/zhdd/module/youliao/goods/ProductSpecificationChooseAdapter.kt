/*
 * Binds a list of product specifications into RecyclerView rows, each showing a price and a SKU
 * and styled as selected or unselected by the item's checked flag. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder fills it from items after the base adapter's own binding.
 */
package com.selrovia.zhdd.module.youliao.goods

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean
import com.zhdd.shape.layout.ShapeConstraintLayout
import kotlinx.android.synthetic.main.item_product_specification.view.*

class ProductSpecificationChooseAdapter(context: Context) : BaseRecyclerViewAdapter<ProductSpecificationBean, ProductSpecificationChooseAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val item=items[position]
        // The price is formatted by NumberUtils.doubleToString and prefixed with the currency
        // sign.
        holder.itemView.priceTv.text="¥"+NumberUtils.doubleToString(item.price)
        holder.itemView.priceNameTv.text=item.sku.toString()
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // previous item's selected look.
        if(item.checked){
            // Checked rows share one accent color across the stroke and both labels.
            holder.itemView.rootLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FCF3EB")).setStrokeColor(Color.parseColor("#FF7A00")).setStrokeWidth(1).intoBackground()
            holder.itemView.priceTv.setTextColor(Color.parseColor("#FF7A00"))
            holder.itemView.priceNameTv.setTextColor(Color.parseColor("#FF7A00"))
        }else{
            holder.itemView.rootLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FAFAFA")).setStrokeColor(Color.parseColor("#FFFFFF")).intoBackground()
            holder.itemView.priceTv.setTextColor(Color.parseColor("#333333"))
            holder.itemView.priceNameTv.setTextColor(Color.parseColor("#333333"))
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): ViewHolder {
        // Passing parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_specification,parent,false));
    }

    // The holder keeps no view fields, because rows reach their views through synthetic properties
    // on itemView.
    class ViewHolder(view:View): RecyclerView.ViewHolder(view)


}
