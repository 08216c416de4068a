/*
 * Formats and parses dates and times with SimpleDateFormat and Calendar, so every result follows
 * the device's default time zone and locale. No state is shared: each call builds its own
 * formatter or Calendar. The parse helpers handle bad input in different ways. parseTimeMillis
 * throws, parseDate and parseDateSafe return null, isToday throws, and formatTimeString and
 * convertTimeFormat fall back to the epoch. The formatting helpers turn timestamps, durations and
 * the current hour into labels for display.
 */
package app.util3

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {
    /**
     * This pattern is used whenever a caller passes a null or empty pattern, and by
     * parseDate(String), parseDefaultDate and parseTimeMillis.
     */
    const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun addMonths(date: Date, months: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Negative counts subtract months. A 31st moved into a shorter month is clamped to that
        // month's last day.
        calendar.add(Calendar.MONTH, months)
        return calendar.time
    }

    fun getCurrentHour():Int{
        val now = Date()
        val hourFormat = SimpleDateFormat("HH") // 24小时制格式
        // "HH" yields 0–23 in the default time zone, so toInt never sees a leading-zero problem.
        return hourFormat.format(now).toInt()
    }


    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date?, pattern: String?): String? {
        if (date == null) {
            return null
        }
        val pat = if (pattern.isNullOrEmpty()) DEFAULT_PATTERN else pattern
        val simpleDateFormat = SimpleDateFormat(pat)
        return simpleDateFormat.format(date)
    }

    fun parseTimeMillis(s: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Text that does not match the pattern makes parse throw ParseException to the caller.
        // Parsing is lenient by default.
        return simpleDateFormat.parse(s)!!.time
    }

    fun parseMillisOrNull(s: String, format: String): Long? {
        return try {
            // Only ParseException is caught. An invalid pattern makes this constructor throw
            // IllegalArgumentException, which reaches the caller.
            val simpleDateFormat = SimpleDateFormat(format)
            simpleDateFormat.parse(s)!!.time
        } catch (e: ParseException) {
            null // 返回null表示解析失败
        }
    }

    /**
     * 将秒数格式化为时长字符串
     * 当传入秒数小于1,返回 00:01
     * 不足一小时返回 分:秒 (mm:ss),否则返回 时:分:秒 (HH:mm:ss)
     */
    fun formatDuration(seconds: Int): String {
        if (seconds < 1) {
            return "00:01"
        }
        // For 3725 seconds, hours is 1, minutes is 2 and seconds is 5, giving "01:02:05". For 125
        // seconds, hours is 0, giving "02:05". %02d only sets a minimum width, so 100 hours or
        // more prints extra digits.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
        } else {
            String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }

    fun formatTimeAgo(timestamp: Long): String {
        return formatTimeAgoDetailed(timestamp)
    }

    fun formatTimeAgoDetailed(timestamp: Long): String {
        // A future timestamp gives a negative difference, so every unit is negative and the else
        // branch is chosen.
        val diffInMillis = System.currentTimeMillis() - timestamp
        val seconds = diffInMillis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        val months = seconds / 2592000
        val years = seconds / 31104000

        // For a timestamp 5 hours old, the difference is 18,000,000 ms, which is 18000 s, 300 min,
        // 5 h and 0 days, so the hours label is chosen. Anything under one hour gets the just-now
        // label.
        return when {
            // From two days on, the absolute date is shown instead of a relative label.
            days >= 2 -> formatMillis(timestamp, "yyyy-MM-dd")
            days == 1L -> "${days}天前"
            hours in 1..23 -> "${hours}小时前"
            hours > 23 -> "${days}天前"
            else -> "刚刚"
        }
    }

    fun getCurrentDateTimeString(): String {
        val calendar = Calendar.getInstance()
        val date = Date()
        calendar.time = date

        val year = calendar.get(Calendar.YEAR) // 年
        val month = calendar.get(Calendar.MONTH) + 1 // 月 (从0开始，所以加1)
        val day = calendar.get(Calendar.DATE) // 日
        val hour = calendar.get(Calendar.HOUR_OF_DAY) // 时 (24小时制)
        val minute = calendar.get(Calendar.MINUTE) // 分
        val second = calendar.get(Calendar.SECOND) // 秒

        // The fields are not zero-padded, so a single-digit month or minute prints as one digit.
        return "$year-$month-$day-$hour:$minute:$second"
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateOnly(date: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // DateFormat.format accepts a Number and treats it as epoch milliseconds.
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatMillis(millis: Long, format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(millis)
    }

    fun getGreeting(time: Long): String {
        val now = Date()
        val hourFormat = SimpleDateFormat("HH") // 24小时制格式
        val currentHour = hourFormat.format(now).toInt()

        // The hour is 0–23. For example, 13 gives the noon greeting and 18 the afternoon one.
        return when {
            currentHour in 0..6 -> "夜深啦"
            currentHour in 7..12 -> "上午好"
            currentHour in 13..13 -> "中午好"
            currentHour in 14..18 -> "下午好"
            currentHour in 19..24 -> "晚上好"
            else -> "Hello"
        }
    }

    fun currentTimeMillis():Long{
        return Calendar.getInstance().timeInMillis
    }


    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimestampWithMillis(): String {
        // A single S prints the millisecond count without padding, so 5 ms appears as ".5" and 123
        // ms as ".123".
        return  SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(Calendar.getInstance().time)
    }

    fun getWeekdayName(
        date: Date,
        format: Array<String> = emptyArray()
    ): String {
        // 未传入名称时使用默认的星期名称
        val weekDays = if (format.isEmpty()) arrayOf(
            "星期日",
            "星期一",
            "星期二",
            "星期三",
            "星期四",
            "星期五",
            "星期六"
        ) else format
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A custom array therefore needs seven
        // names starting with Sunday, or a late weekday indexes past its end.
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // 因为Calendar.DAY_OF_WEEK是从1开始的，而数组索引是从0开始的，所以减1
        val index = dayOfWeek - 1
        return weekDays[if (index >= 0) index else 0] // 以防万一，确保索引非负
    }

    fun parseDate(strDate: String):Date?{
        return  parseDate(strDate, getDefaultPattern())
    }

    fun parseDate(strDate: String, pattern: String):Date?{
        val dateFormat = SimpleDateFormat(pattern)
        try {
            // On a mismatch, the stack trace is printed and null is returned.
            return  dateFormat.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
       return null
    }

    fun isToday(strDate: String?):Boolean {
       if(strDate==null)
           return false
        val today = Calendar.getInstance()
        var yesterday = Calendar.getInstance()
        // The date is parsed with DEFAULT_PATTERN. Unparsable text makes !! throw
        // NullPointerException instead of returning false.
        yesterday.time=DateUtils.parseDate(strDate)!!

        // Only the calendar day is compared, by year plus day-of-year in the default time zone.
        // The time of day is ignored.
        if (today.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return true
        }
       return false
    }



    fun getDefaultPattern(): String {
        return DEFAULT_PATTERN
    }

    fun parseDefaultDate(str: String): Date? {
        return parseDateSafe(str, null);
    }
    @SuppressLint("SimpleDateFormat")
    fun parseDateSafe(dateString: String?, pattern: String?): Date? {
        if (dateString.isNullOrEmpty()) {
            return null
        }
        var date: Date? = null
        // This local pattern shadows the parameter.
        val pattern = if (pattern.isNullOrEmpty()) DEFAULT_PATTERN else pattern
        try {
            date = SimpleDateFormat(pattern).parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    fun formatTimeString(stringTime: String, pattern: String?): String {
        val date = parseDefaultDate(stringTime);
        // Unparsable or empty text falls back to 0, so the epoch instant is formatted in local
        // time.
        val timeMillis: Long = date?.time ?: 0;
        val newPattern = pattern ?: DEFAULT_PATTERN;
        return formatMillis(timeMillis, newPattern);
    }


    fun convertTimeFormat(stringTime: String, originalFormat: String, pattern: String?): String {
        // An empty originalFormat falls back to DEFAULT_PATTERN. As in formatTimeString, a failed
        // parse formats the epoch.
        val date = parseDateSafe(stringTime, originalFormat)
        val timeMillis: Long = date?.time ?: 0
        val newPattern = pattern ?: DEFAULT_PATTERN
        return formatMillis(timeMillis, newPattern)
    }


}
