/*
 * Writes single reminder events into the device calendar through the CalendarContract provider,
 * and finds or removes events by title. addEvent first gets a calendar id from
 * getOrCreateCalendarId. That method queries the calendars table and, when the table is empty,
 * inserts a local calendar with createCalendarAccount and then queries again. addEvent then
 * inserts the event row, followed by a reminder row keyed by the new event id. deleteEventsByTitle
 * and hasEventWithTitle scan every non-deleted event and compare titles in code. The object keeps
 * no state between calls, and the provider requires the calendar permissions for these queries and
 * writes.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.selrovia.zhdd.model.vo.bean.CalendarEventBean
import java.util.Calendar
import java.util.TimeZone

/**
 * getColumnIndex returns -1 for a missing column, and this annotation silences the lint check for
 * that across the whole object.
 */
@SuppressLint("Range")
object CalendarHelper {

    /**
     * 创建日历账户
     */
    fun createCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()

        // Builds a visible calendar with owner access in the device's current time zone, with sync
        // enabled. The same account name and type appear again in the insert URI below.
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, "有财有鱼")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "calendar@app.example")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.zdd")
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "有财有鱼")
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            // 请注意这里，是true表示可以同步
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "calendar@app.example")
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        var calendarUri: Uri? = Uri.parse(CalendarContract.Calendars.CONTENT_URI.toString())
        // The provider only lets a sync adapter insert into Calendars, so the URI carries
        // CALLER_IS_SYNCADAPTER=true plus the account name and type that the new row belongs to.
        calendarUri = calendarUri?.buildUpon()?.appendQueryParameter(
            CalendarContract.CALLER_IS_SYNCADAPTER,
            "true"
        )
            ?.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "calendar@app.example")
            ?.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.zdd")
            ?.build()

        val result = context.contentResolver.insert(calendarUri!!, value)

        // The new row id is parsed from the URI the provider returns, or -1 when the insert gives
        // null. getOrCreateCalendarId treats any negative value as failure.
        val calendarId = if (result == null) -1L else ContentUris.parseId(result)

        return calendarId
    }

    /**
     * 添加日历事件
     */
    fun addEvent(context: Context?, eventBean: CalendarEventBean) {
        if (context == null) {
            return
        }
        // A null context, or a calendar that cannot be found or created, ends the call silently
        // and reports nothing to the caller.
        val calId = getOrCreateCalendarId(context)
        if (calId < 0) {
            return
        }
        // Calendar only round-trips the epoch milliseconds here, so start is exactly
        // getEventTime().
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = eventBean.getEventTime()
        val start = calendar.time.time
        // 结束时间与开始时间相同
        calendar.timeInMillis = start
        val end = calendar.time.time

        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, eventBean.getEventTitle())
        event.put(CalendarContract.Events.DESCRIPTION, eventBean.getEventDescription())
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        event.put(CalendarContract.Events.DTSTART, start)
        event.put(CalendarContract.Events.DTEND, end)
        // HAS_ALARM is set because a reminder row is added once the event insert succeeds.
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        // The provider requires EVENT_TIMEZONE for events that are not all-day; the device default
        // is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        var newEvent: Uri? = null
        // A null insert result or an exception stops the method before the reminder step, so no
        // reminder is written without its event.
        try {
            val contentResolver = context.contentResolver
            val uriEvent = Uri.parse("content://com.android.calendar/events")
            newEvent = contentResolver.insert(uriEvent, event)
            if (newEvent == null) {
                return
            }
        } catch (e: Exception) {
            return
        }

        val reminders = ContentValues()
        // The reminder is linked to the event through the id at the end of the returned URI.
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent!!))
        // The lead time comes in days and is converted to minutes. For example, 2 days gives 2 *
        // 24 * 60 = 2880 minutes before DTSTART.
        reminders.put(CalendarContract.Reminders.MINUTES, eventBean.getPreReminderDay() * 24 * 60)
        reminders.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )

        val contentResolver = context.contentResolver
        val uriReminders = Uri.parse("content://com.android.calendar/reminders")
        val newReminders = contentResolver.insert(uriReminders, reminders)
        if (newReminders == null) {

        }
    }

    /**
     * Returns the _ID of the first calendar on the device, and creates one only when no calendar
     * exists. It returns -1 when creation fails. After a create, the id comes from a fresh query
     * rather than from createCalendarAccount's Long result.
     */
    fun getOrCreateCalendarId(context: Context): Int {
        var id = queryCalendarId(context)
        if (id < 0) {
            // 没有日历账户，创建一个日历账户
            val calendarId = createCalendarAccount(context)
            if (calendarId < 0) {
                // 创建日历账户失败
                return -1
            }
            // 再次查询日历账户的ID
            id = queryCalendarId(context)
        }
        return id
    }

    /**
     * 获取日历账户的ID
     */
    fun queryCalendarId(context: Context): Int {
        val contentResolver = context.contentResolver
        val uri = Uri.parse("content://com.android.calendar/calendars")
        val projection = null
        val selection = null
        val selectionArgs = null
        // All calendars are queried with no projection or filter. The id returned is therefore
        // from whichever row the provider lists first, not necessarily the calendar
        // createCalendarAccount made. A null cursor or an empty result gives -1, and use closes
        // the cursor on every return.
        contentResolver.query(uri, projection, selection, selectionArgs, null).use { cursor ->
            if (cursor == null) {
                return -1
            }
            if (cursor.count > 0) {
                cursor.moveToFirst()
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                return -1
            }
        }
    }

    /**
     * 删除日历中的事件
     */
    fun deleteEventsByTitle(context: Context?, title: String) {

        if (context == null) {
            return
        }

        val contentResolver = context.contentResolver
        val uriEvents = Uri.parse("content://com.android.calendar/events")
        // Rows already marked deleted are excluded. Every other event is read and compared in
        // code, so the cost grows with the number of events on the device.
        contentResolver.query(uriEvents, null, " (deleted != 1)", null, null).use { cursor ->
            if (cursor == null) {
                return
            }
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val eventTitle = cursor.getString(
                        cursor.getColumnIndex(
                            CalendarContract.Events.TITLE
                        )
                    )
                    // An empty title matches nothing, and the comparison is exact and
                    // case-sensitive. Every event with that title is deleted, not only the first
                    // one.
                    if (!TextUtils.isEmpty(title) && title == eventTitle) {
                        val eventId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID))
                        // Without the sync adapter parameter, the provider marks such rows deleted
                        // instead of removing them. Those rows can stay in the table, which is why
                        // the query above filters on deleted.
                        val deleteUri = ContentUris.withAppendedId(uriEvents, eventId.toLong())
                        val result = contentResolver.delete(deleteUri, null, null)
                        if (result == -1) {

                            break
                        }
                    }
                    cursor.moveToNext()
                }
            }
        }
    }

    /**
     * 检查日历是否有对应事件
     */
    fun hasEventWithTitle(context: Context, title: String):Boolean {
        // Returns false when a non-deleted event has exactly this title. It returns true
        // otherwise, including for an empty title or a null cursor.
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            val eventsUri = Uri.parse("content://com.android.calendar/events")
            val selection = " (deleted != 1)"
            cursor = contentResolver.query(eventsUri, null, selection, null, null)
            if (cursor == null) {
                return true
            }

            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val eventTitle =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))

                    if (!TextUtils.isEmpty(title) && title == eventTitle
                    ) {
                        // 系统日历已有记录

                        return false
                    }
                    cursor.moveToNext()
                }
            }
            return true
        } finally {
            // Closes the cursor on every return, including the early return from inside the loop.
            cursor?.close()
        }
    }

    @SuppressLint("Recycle")
    fun isEventQueryNull(context: Context):Boolean {
        val contentResolver: ContentResolver = context.contentResolver
        val eventsUri: Uri = Uri.parse("content://com.android.calendar/events")
        val selection = " (deleted != 1)"
        // Reports only whether the provider returned no cursor. Any non-null cursor gives false,
        // even one with no rows.
        val cursor = contentResolver.query(eventsUri, null, selection, null, null)
        return cursor == null
    }


}
