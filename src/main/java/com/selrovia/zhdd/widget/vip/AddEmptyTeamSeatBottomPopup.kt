/*
 * Lets the user pick how many empty accounts to add, up to availableCount, and hands the chosen
 * number to a CountConfirmListener. The count is kept only as text in countTv. The plus and minus
 * buttons parse it, change it by one within the bounds and write it back. Confirm parses it once
 * more, calls onConfirm and then closes the popup. Cancel only closes. Showing and dismissing each
 * play one loaded animation, with its duration forced to 200 ms.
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
import app.model.showToast
import com.selrovia.zhdd.R
import com.selrovia.zhdd.widget.BaseBottomPopupWindow

/**
 * 新增空账号数量底部弹窗
 */
@SuppressLint("SetTextI18n")
class AddEmptyTeamSeatBottomPopup(context: Context?, availableCount: Int, openVIPCallBack: CountConfirmListener) : BaseBottomPopupWindow(context) {
    private val callback = openVIPCallBack
    init {
        val boundView = View.inflate(context, R.layout.dialog_bottom_add_empty_team_seat, null)
        boundView.findViewById<TextView>(R.id.emptyTitleTv).text =
            "新增空账号(可新增账号:${availableCount})"
        // 设置点击监听
        boundView.findViewById<ImageView>(R.id.addIv).setOnClickListener {
            // countTv must hold an integer string; otherwise toInt() throws on every button press.
            var count = boundView.findViewById<TextView>(R.id.countTv).text.toString().toInt()
            // Example: with availableCount 3, counts 1 and 2 step up, while at 3 the test 3 <= 2
            // fails and the toast is shown instead.
            if (count <= (availableCount - 1)) {
                count += 1
                boundView.findViewById<TextView>(R.id.countTv).text = count.toString()
            } else {
                showToast("您没有足够的可用激活数量")
            }
        }
        boundView.findViewById<ImageView>(R.id.delIv).setOnClickListener {
            var count = boundView.findViewById<TextView>(R.id.countTv).text.toString().toInt()
            // The minus button never takes the count below 1.
            if (count >= 2) {
                count -= 1
                boundView.findViewById<TextView>(R.id.countTv).text = count.toString()
            }
        }
        val cancelTv = boundView.findViewById<TextView>(R.id.cancelTv)
        cancelTv.setOnClickListener {
            dismiss()
        }
        val confirmTv = boundView.findViewById<TextView>(R.id.confirmTv)
        confirmTv.setOnClickListener {
            val inputNum = boundView.findViewById<TextView>(R.id.countTv).text.toString().toInt()
            // The listener runs before dismiss(), with the value exactly as shown.
            callback.onConfirm(inputNum)
            dismiss()
        }
        setContentView(boundView)
    }

    /**
     * AnimationSet(false) lets the single child keep its own interpolator. The duration set on it
     * replaces the one from the resource.
     */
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
     * onConfirm is called at most once per confirm tap, with the count shown at that moment.
     */
    interface CountConfirmListener {
        fun onConfirm(num: Int)
    }
}
