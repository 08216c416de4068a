package com.selrovia.zhdd.widget.pop

import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow
import u.d.d.b_2
import u.d.d.e_2

/**
 * The protected constructor passes a null context and three zero ints to the base.
 */
class HomeMorePopup protected constructor() :
    BasePopupWindow(null, 0, 0, 0) {

    override fun B(): Animation? {
        val animation = b_2
            .a()
            .b(e_2.n)
            .e()
        return animation
    }

    override fun x(): Animation? {
        val animation = b_2
            .a()
            .b(e_2.r)
            .c()
        return animation
    }
}
