/*
 * Shows the layout_tips content in a popup, with show and dismiss animations loaded from the
 * bottom-tip resources. Each animation is wrapped in its own AnimationSet and its duration is
 * forced to 200 ms whatever the resource says.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import com.selrovia.zhdd.R
import razerdp.basepopup.BasePopupWindow

class DataCenterTipsPopup(context: Context?) :
    BasePopupWindow(context) {
    override fun onCreateShowAnimation(): Animation {
        val set = AnimationSet(false)
        val translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottomtip_menu_is)
        translateAnimation.duration = 200
        set.addAnimation(translateAnimation)
        return set
    }

    override fun onCreateDismissAnimation(): Animation {
        val set = AnimationSet(false)
        val translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottomtip_menu_os)
        translateAnimation.duration = 200
        set.addAnimation(translateAnimation)
        return set
    }

    init {
        setContentView(R.layout.layout_tips)
    }
}
