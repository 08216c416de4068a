/*
 * Component for the guideview library that inflates overlay_layout04 and reports a tap anywhere on
 * it through MaskCallBack. Its placement values are constants.
 */
package app.ui.mask

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selrovia.zhdd.R
import com.binioter.guideview.Component

class GuideMaskTwo(private var maskCallBack: MaskCallBack) : Component {

    interface MaskCallBack {
        fun onMaskClick()
    }

    override fun getView(inflater: LayoutInflater): View {
        // With a null root, layout_ attributes on the layout's root element are not applied.
        val layout = inflater.inflate(R.layout.overlay_layout04, null) as LinearLayout

        layout.setOnClickListener { maskCallBack.onMaskClick() }
        return layout
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getYOffset(): Int {
        return 10
    }

    override fun getFitPosition(): Int {
        return Gravity.TOP
    }

    override fun getXOffset(): Int {
        return 0
    }
}
