/*
 * Builds a bottom popup that lists three map apps and a cancel row for one location. The init
 * block makes a white vertical list of rows at least 52 dp tall. Picking an app closes the popup
 * and passes a type key and the stored location to MapNavigator; cancel only closes the popup.
 */
package com.selrovia.zhdd.widget.bottomview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.MapNavigator
import com.selrovia.zhdd.model.vo.bean.LocationBean
import com.selrovia.zhdd.widget.BaseBottomPopupWindow

/**
 * The bottom sheet that offers the map apps (Gaode, Baidu, Tencent) to navigate to a place.
 */
class SwitchMapBottomView(context: Context?, private val location: LocationBean) : BaseBottomPopupWindow(context) {

    init {
        // Throws if the popup was created with a null context, even though the parameter type
        // allows null.
        val ctx = context!!
        val density = ctx.resources.displayMetrics.density
        val sheet = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // Each call builds one full-width, centred row and adds it to the sheet, so rows appear in
        // the order they are called.
        fun row(text: String, onClick: () -> Unit) = TextView(ctx).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            minHeight = (52 * density).toInt()
            setOnClickListener { onClick() }
            sheet.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        row("高德地图") { navigate("GAODE") }
        row("百度地图") { navigate("BAIDU") }
        row("腾讯地图") { navigate("TENCENT") }
        row("取消") { dismiss() }
        setContentView(sheet)
    }

    private fun navigate(type: String) {
        // Closes the popup first, then hands the type key and the stored location to the
        // navigator.
        dismiss()
        MapNavigator.navigateTo(type, location)
    }
}
