/*
 * Declares a popup whose only constructor is protected and passes a null context and zero sizes to
 * its base. Its show animation slides in from the top and its dismiss animation slides back up,
 * both built with AnimationHelper.
 */
package com.selrovia.zhdd.widget.pop

import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow
import android.content.Context
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * The protected constructor passes a null context and zero sizes to the base.
 */
class HomeMorePopup protected constructor() :
    BasePopupWindow(null as Context?, 0, 0) {

    /**
     * The same translation helper is used in reverse by the dismiss animation below.
     */
    override fun onCreateShowAnimation(): Animation? {
        val animation = AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toShow()
        return animation
    }

    override fun onCreateDismissAnimation(): Animation? {
        val animation = AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
        return animation
    }
}
