package app.ui.mask

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selrovia.zhdd.R
import f.g.a.c

class GuideMaskTwo(private var maskCallBack: MaskCallBack) : c {

    interface MaskCallBack {
        fun onMaskClick()
    }

    /**
     * A null root drops the layout root's own layout_ attributes, and the root must be a
     * LinearLayout or the cast throws.
     */
    override fun b(inflater: LayoutInflater): View {
        val layout = inflater.inflate(R.layout.overlay_layout04, null) as LinearLayout

        layout.setOnClickListener { maskCallBack.onMaskClick() }
        return layout
    }

    override fun a(): Int {
        return 4
    }

    override fun e(): Int {
        return 10
    }

    override fun c(): Int {
        return Gravity.TOP
    }

    override fun d(): Int {
        return 0
    }
}
