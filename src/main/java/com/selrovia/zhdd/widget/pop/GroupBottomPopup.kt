/*
 * Shows a confirm or cancel choice in a popup. The init block sets layout_group_bottom_popup and
 * binds the two buttons. Confirm notifies GroupCallBack and then closes, while cancel only closes.
 * Both animations come from the bottom-tip resources, with their durations forced to 200 ms.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.selrovia.zhdd.R
import razerdp.basepopup.BasePopupWindow

class GroupBottomPopup(
    context: Context?,
    groupCallBack: GroupCallBack
) : BasePopupWindow(context) {

    /**
     * Holds the constructor's callback so that the confirm click listener can reach it.
     */
    private var callback = groupCallBack

    interface GroupCallBack {
        fun onConfirm()
    }

    init {
        setContentView(R.layout.layout_group_bottom_popup)
        // onConfirm runs before dismiss().
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            callback.onConfirm()
            dismiss()
        }
        // Cancel calls only dismiss(); the callback is not notified.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }


    // 页面进入动画
    override fun onCreateShowAnimation(): Animation? {
        // Returns a fresh set on each call, and the loaded animation keeps its own interpolator.
        val set = AnimationSet(false)
        val translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottomtip_menu_is)
        translateAnimation.duration = 200
        set.addAnimation(translateAnimation)
        return set
    }

    // 页面退出动画
    override fun onCreateDismissAnimation(): Animation? {
        val set = AnimationSet(false)
        val translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottomtip_menu_os)
        translateAnimation.duration = 200
        set.addAnimation(translateAnimation)
        return set
    }
}
