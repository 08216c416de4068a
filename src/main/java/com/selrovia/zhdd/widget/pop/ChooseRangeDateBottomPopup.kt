/*
 * Bottom popup sized to half the screen height that hosts a calendar for picking a date range. The
 * calendar is configured on every show, not at construction, so its range always starts from the
 * current moment. Months get custom header views showing the year and month.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util2.DisplayUtil
import app.util3.DateUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.ixrafen.calendarlibrary.CalendarView
import app.calendar.CalendarBuilder
import app.calendar.SelectMode
import java.util.Calendar

class ChooseRangeDateBottomPopup(private var context: Context?) :
    BaseBottomPopupWindow(context) {

    private val contentView: View
    private var calendarView: CalendarView?

    init {
        val contentView: View = View.inflate(context, R.layout.dialog_section_date, null)
        this.contentView = contentView
        setContentView(contentView)
        calendarView= contentView.findViewById(R.id.calendarView)
        // Popup takes half of the screen height
        setHeight((DisplayUtil.getScreenSize(context!!)[1]*0.5).toInt())
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // The range runs from now to 12 months ahead. Calendar.add rolls the year as needed, so
        // shown in month 11 it ends in month 11 of the next year.
        val calendar = Calendar.getInstance()
        val startDate= calendar.time
        calendar.add(Calendar.MONTH,12)
        val endDate= calendar.time
        CalendarBuilder.newBuilder(calendarView)
            .setDateRange(startDate,endDate)
            .setSelectMode(SelectMode.RANGE)
            .setRangeListener {}
            .setFillDays(true)
            .setSingleChoice(true)
            .setViewProvider { position, date ->
                val view=LayoutInflater.from(context).inflate(R.layout.item_calendar_date,null,false)
                // Falls back to the current time when the provider passes a null date.
                view.findViewById<TextView>(R.id.tvDate).text= DateUtils.formatMillis(date?.time?:System.currentTimeMillis(),"yyyy年MM月")
                view
            }
            .show()
    }
}
