/*
 * Bottom popup that lists ticket price types in a RecyclerView and lets the user pick one. Tapping
 * a row selects it alone, and the per-row close and details callbacks toggle its expanded state.
 * The next-step button hands the selected PriceBean to PriceSelectListener and closes the popup.
 * In edit mode that button is hidden, so rows can be viewed but no choice is confirmed.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.module.mine.event.detail.PriceChooseAdapter
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.selrovia.zhdd.widget.Divider
import androidx.core.content.ContextCompat

class ChoosePriceBottomPopup(
    private var context: Context?,
    typeData: ArrayList<PriceBean>,
    callBack: PriceSelectListener ,
    isEdit :Boolean
) :
    BaseBottomPopupWindow(context) {
    private val priceList = typeData
    private val callBack = callBack
    private val contentView: View
    /**
     * lateinit because the click listener below closes over it before assignment. The listener
     * only runs after the adapter has been set.
     */
    lateinit var chooseAdapter: PriceChooseAdapter

    init {
        val contentView: View = View.inflate(context, R.layout.dialog_choose_price_type, null)
        this.contentView = contentView
        setContentView(contentView)
        val tvEdit=contentView.findViewById<LinearLayout>(R.id.nextStep)
        // Hides the confirm button in edit mode. That leaves the list without any path to
        // onPriceSelected.
        tvEdit.visibility=if (isEdit) View.GONE else View.VISIBLE
        var listener=object :PriceChooseAdapter.OnPriceClickListener{
            // Each callback flips the bean's status flag and redraws just that row, found by its
            // index in the adapter's items.
            override fun onCloseClick(priceBean: PriceBean) {
                priceBean.setStatues(false)
                chooseAdapter.notifyItemChanged(chooseAdapter.items.indexOf(priceBean))
            }

            override fun onShowDetailsClick(priceBean: PriceBean) {
                priceBean.setStatues(true)
                chooseAdapter.notifyItemChanged(chooseAdapter.items.indexOf(priceBean))
            }

        }

        chooseAdapter = PriceChooseAdapter(context!!, listener)
        contentView.findViewById<RecyclerView>(R.id.priceTypeRv).layoutManager =
            LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.priceTypeRv).adapter = chooseAdapter
        contentView.findViewById<RecyclerView>(R.id.priceTypeRv).addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(context!!, R.color.transparent))
                .height(ToastUtils.dp2px(7)).build()
        )
        chooseAdapter.setData(typeData, true)

        contentView.findViewById<LinearLayout>(R.id.nextStep).setOnClickListener {
            // Takes the first bean flagged selected. Item clicks keep at most one flagged, so this
            // is the user's current pick.
            val selectedItem =chooseAdapter.items.find { it.isSelected }
            if (selectedItem!=null){
                callBack.onPriceSelected(selectedItem)
                dismiss()
            }else{
                ToastUtils.show("请选择要购买的门票类型")
            }

        }

        chooseAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<PriceBean> {
            override fun onItemClick(item: PriceBean, position: Int) {
                // Rows with a saleQuantity of 0 can't be selected. The tap is ignored and the
                // previous selection stays.
                if(item.saleQuantity==0) return
                chooseAdapter.items.forEach {
                    it.isSelected=false
                }
                item.isSelected=true
                chooseAdapter.notifyDataSetChanged()
            }
        })
    }


    interface PriceSelectListener {
        fun onPriceSelected(priceBean: PriceBean)
    }

}
