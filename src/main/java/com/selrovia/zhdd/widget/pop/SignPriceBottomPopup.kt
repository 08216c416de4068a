/*
 * Shows a bottom popup describing one PriceBean: the name, description and sale price (prefixed
 * with a yen sign) are written into an inflated layout, which becomes the popup's content, and the
 * popup height is then taken from the screen-size lookup.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util2.DisplayUtil
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.widget.BaseBottomPopupWindow

/**
 * A null context is accepted by the signature, but the screen-size lookup below unwraps it with
 * !!, so construction throws on null.
 */
class SignPriceBottomPopup(private var context: Context?, boughtTicket: PriceBean) : BaseBottomPopupWindow(context) {
    private var contentView: View? = null
    val ticket = boughtTicket
    init {
        val boundView = View.inflate(context, R.layout.dialog_bottom_sign_ticket, null)
        val card = boundView.findViewById<TextView>(R.id.ticketNameTv)
        card.text = boughtTicket.nameType
        val type = boundView.findViewById<TextView>(R.id.ticketContentTv)
        type.text = boughtTicket.descriptionTypeInfo
        val limit = boundView.findViewById<TextView>(R.id.priceTv)
        limit.text = "¥${boughtTicket.salePrice}"
        setContentView(boundView)
        contentView = boundView

        // 弹窗尺寸取屏幕尺寸数组第二项的一半
        val wh = DisplayUtil.getScreenSize(context!!)
        val popupHeight = wh[1] * 0.5
        // toInt() truncates the fraction. For example, an entry of 2341 gives a height of 1170.
        height = popupHeight.toInt()
    }

    fun onRefresh() {
    }
}
