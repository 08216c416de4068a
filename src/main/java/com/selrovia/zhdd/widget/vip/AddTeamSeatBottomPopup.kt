/*
 * Bottom popup for choosing a number of team seats and paying for them. The seat count is kept as
 * text in countTv. Plus raises it with no upper bound, minus lowers it but not below 1, and every
 * change is reported through onCountChanged. bindVipConfig stores a VipConfigBean and fills in the
 * price and validity labels. Tapping the bottom button passes the parsed count and the stored
 * price to onConfirm, then closes the popup. setCount lets the caller overwrite the shown count at
 * any time.
 */
package com.selrovia.zhdd.widget.vip

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.util3.DateUtils
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.VipConfigBean
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.minminaya.widget.GeneralRoundLinearLayout

/**
 * 新增团队席位底部弹窗
 */
@SuppressLint("SetTextI18n")
class AddTeamSeatBottomPopup(context: Context?, openVIPCallBack: SeatCountListener) : BaseBottomPopupWindow(context) {
    private val callback = openVIPCallBack
    private var countView: TextView? = null
    private var priceView: TextView? = null
    private var validityView: TextView? = null
    private var vipConfig: VipConfigBean? = null
    init {
        val boundView = View.inflate(context, R.layout.dialog_bottom_add_team_seat, null)
        countView = boundView.findViewById<TextView>(R.id.countTv)
        priceView = boundView.findViewById(R.id.priceTv)
        validityView = boundView.findViewById(R.id.validityTimeTv)

        // 设置点击监听
        boundView.findViewById<ImageView>(R.id.addIv).setOnClickListener {
            // This reads the same TextView that countView holds, so the value after setCount is
            // the one incremented.
            val count = boundView.findViewById<TextView>(R.id.countTv).text.toString().toInt() + 1
            countView?.text = count.toString()
            callback.onCountChanged(count)
        }
        boundView.findViewById<ImageView>(R.id.delIv).setOnClickListener {
            var count = boundView.findViewById<TextView>(R.id.countTv).text.toString().toInt()
            // Example: at 2, minus shows 1 and reports 1. At 1, nothing changes and no callback
            // fires.
            if (count >= 2) {
                count -= 1
                countView?.text = count.toString()
                callback.onCountChanged(count)
            }
        }
        val bottomButtonLayout = boundView.findViewById<GeneralRoundLinearLayout>(R.id.bottomButtonLayout)
        bottomButtonLayout.setOnClickListener {
            val inputNum = countView?.text.toString().toInt()
            // If bindVipConfig was never called, or the price is null, 0.01 is sent, whereas the
            // price label's fallback is 0.0.
            val vipPrice = vipConfig?.price ?: 0.01
            callback.onConfirm(inputNum, vipPrice)
            dismiss()
        }
        setContentView(boundView)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val set = AnimationSet(false)

        var slideIn: Animation = AnimationUtils.loadAnimation(context, 2130772015)
        slideIn.duration = 200
        set.addAnimation(slideIn)
        return set
    }

    override fun onCreateDismissAnimation(): Animation {
        val set = AnimationSet(false)

        var slideIn: Animation = AnimationUtils.loadAnimation(context, 2130772016)
        slideIn.duration = 200
        set.addAnimation(slideIn)
        return set
    }

    /**
     * This updates only the text and does not call onCountChanged. The next plus or minus press
     * starts from this value.
     */
    fun setCount(num: Int) {
        countView?.text = num.toString()
    }

    fun bindVipConfig(vipParamsBean: VipConfigBean) {
        vipConfig = vipParamsBean
        // The price is formatted by NumberUtils.doubleToString and shown with 0.0 when missing.
        priceView?.text = "立即支付 ¥${NumberUtils.doubleToString(vipConfig?.price ?: 0.0)}"
        // Start and end are each formatted with the pattern yyyy/MM/dd and joined by a hyphen.
        validityView?.text = "${DateUtils.formatTimeString(vipConfig?.startTime ?: "", "yyyy/MM/dd")}-${DateUtils.formatTimeString(vipConfig?.endTime ?: "", "yyyy/MM/dd")}"
    }

    /**
     * onCountChanged fires on every effective plus or minus step. onConfirm fires once per tap on
     * the bottom button, just before the popup closes.
     */
    interface SeatCountListener {
        fun onConfirm(count: Int, price: Double)
        fun onCountChanged(count: Int)
    }
}
