// Stand-in for loper7 DateTimePicker (not served): a bottom-sheet date/time picker with wheels per displayType, bounded by min/max time.
package com.loper7.date_time_picker.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

class CardDatePickerDialog(context: Context) : BottomSheetDialog(context) {

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)

        // displayType values: which wheel each one is and its Calendar field.
        private val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        private val LABELS = arrayOf("年", "月", "日", "时", "分", "秒")
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var displayType: List<Int> = listOf(0, 1, 2, 3, 4)
        private var minTime = 0L
        private var maxTime = 0L
        private var touchHideable = true
        private var wrapSelectorWheel = true
        private var themeColor = Color.parseColor("#0286FF")
        private var showDateLabel = true
        private var chooseText = "确定"
        private var onChoose: ((Long) -> Unit)? = null
        private var cancelText = "取消"
        private var onCancel: (() -> Unit)? = null

        fun setTitle(value: String) = apply { title = value }
        fun setDisplayType(types: MutableList<Int>) = apply { displayType = types }
        fun setMinTime(millis: Long) = apply { minTime = millis }
        fun setMaxTime(millis: Long) = apply { maxTime = millis }
        fun setTouchHideable(value: Boolean) = apply { touchHideable = value }
        fun setWrapSelectorWheel(value: Boolean) = apply { wrapSelectorWheel = value }
        fun setThemeColor(color: Int) = apply { themeColor = color }
        fun showDateLabel(value: Boolean) = apply { showDateLabel = value }

        // Background style, "back to now" button, wheel layout and focus info line: looks of the library's own layout.
        fun setBackGroundModel(model: Int) = this
        fun showBackNow(value: Boolean) = this
        fun setPickerLayout(layoutId: Int) = this
        fun showFocusDateInfo(value: Boolean) = this

        fun setOnChoose(text: String = "确定", listener: ((Long) -> Unit)? = null) = apply {
            chooseText = text
            onChoose = listener
        }

        fun setOnCancel(text: String = "取消", listener: (() -> Unit)? = null) = apply {
            cancelText = text
            onCancel = listener
        }

        fun build(): CardDatePickerDialog {
            val dialog = CardDatePickerDialog(context)
            dialog.setCanceledOnTouchOutside(touchHideable)
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance().apply { timeInMillis = if (minTime > 0 && now < minTime) minTime else now }
            // Wheels finer than the finest shown one start at zero.
            val finest = displayType.maxOrNull() ?: 5
            for (type in finest + 1 until FIELDS.size) calendar.set(FIELDS[type], 0)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(32, 32, 32, 32)
                setBackgroundColor(Color.WHITE)
            }
            title?.let { root.addView(TextView(context).apply { text = it; gravity = Gravity.CENTER; textSize = 16f }) }
            val wheels = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
            val pickers = HashMap<Int, NumberPicker>()
            fun clamp() {
                if (minTime > 0 && calendar.timeInMillis < minTime) calendar.timeInMillis = minTime
                if (maxTime > 0 && calendar.timeInMillis > maxTime) calendar.timeInMillis = maxTime
            }
            fun refresh() {
                clamp()
                val low = Calendar.getInstance().apply { timeInMillis = if (minTime > 0) minTime else now }
                val high = Calendar.getInstance().apply { timeInMillis = if (maxTime > 0) maxTime else now }
                for ((type, picker) in pickers) {
                    val field = FIELDS[type]
                    val min = if (field == Calendar.YEAR) minOf(low.get(Calendar.YEAR), calendar.get(Calendar.YEAR) - if (minTime > 0) 0 else 100) else calendar.getActualMinimum(field)
                    val max = if (field == Calendar.YEAR) maxOf(high.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + if (maxTime > 0) 0 else 100) else calendar.getActualMaximum(field)
                    val shift = if (field == Calendar.MONTH) 1 else 0
                    picker.minValue = min + shift
                    picker.maxValue = max + shift
                    picker.value = calendar.get(field) + shift
                    picker.wrapSelectorWheel = wrapSelectorWheel
                }
            }
            for (type in displayType.filter { it in FIELDS.indices }.sorted()) {
                val picker = NumberPicker(context)
                picker.setOnValueChangedListener { _, _, value ->
                    val field = FIELDS[type]
                    calendar.set(field, if (field == Calendar.MONTH) value - 1 else value)
                    refresh()
                }
                pickers[type] = picker
                wheels.addView(picker)
                if (showDateLabel) wheels.addView(TextView(context).apply { text = LABELS[type]; setTextColor(themeColor) })
            }
            root.addView(wheels)
            val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
            buttons.addView(Button(context).apply {
                text = cancelText
                setOnClickListener { onCancel?.invoke(); dialog.dismiss() }
            })
            buttons.addView(Button(context).apply {
                text = chooseText
                setTextColor(themeColor)
                setOnClickListener {
                    clamp()
                    calendar.set(Calendar.MILLISECOND, 0)
                    onChoose?.invoke(calendar.timeInMillis)
                    dialog.dismiss()
                }
            })
            root.addView(buttons)
            refresh()
            dialog.setContentView(root)
            return dialog
        }
    }
}
