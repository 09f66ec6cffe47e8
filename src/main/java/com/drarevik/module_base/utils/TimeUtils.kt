/*
 * Converts between times in millis, Calendar values and date strings: UTC text with millisecond
 * precision, local display formats, hour-minute durations and ages from birth dates. Each call
 * makes its own SimpleDateFormat and sets its zone explicitly, UTC for reading or writing the 'Z'
 * strings and the device default for display. Several methods catch parse failures and return an
 * empty string or a fixed number instead of throwing.
 */
package com.drarevik.module_base.utils

import com.drarevik.module_base.ext.LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**时间的格式化处理类
 */
@Suppress("JavaClassName")
object TimeUtils {
    //    格式yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
    fun Calendar.dateToUTC(): String {
        // The formatter uses the UTC zone, so it prints UTC wall-clock time, e.g. 16:00 at UTC+8
        // prints 08:00.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(timeInMillis)
    }

    fun String.utcToDate(): Date {
        // 'Z' is matched as a literal, and the text is read in the UTC zone. Text that
        // does not match throws ParseException.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").also { it.timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
    }

    /**
     * Sets the calendar itself to midnight of its current day in its own zone and returns the same
     * instance, so the caller's calendar is changed.
     */
    fun Calendar.toZeroClock(): Calendar {
        this.set(Calendar.HOUR_OF_DAY, 0)
        this.set(Calendar.MINUTE, 0)
        this.set(Calendar.SECOND, 0)
        this.set(Calendar.MILLISECOND, 0)
        return this
    }

    /**
     * The JvmName keeps this from clashing with the extension of the same name, which has the same
     * JVM signature, and gives Java callers a plain call.
     */
    @JvmName("toZeroClockOf")
    fun toZeroClock(calendar: Calendar): Calendar = calendar.toZeroClock()

    @JvmName("dateToUTCOf")
    fun dateToUTC(calendar: Calendar): String = calendar.dateToUTC()

    /**
     * Whole hours and the leftover whole minutes are kept and seconds are dropped: 3,780,000 ms
     * gives "1h 3m", 180,000 ms gives "3m" and anything under a minute gives an empty string.
     */
    fun getDurationString(milliseconds: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutesMillis = milliseconds - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(minutesMillis)
        val secondsMillis = milliseconds - TimeUnit.MINUTES.toMillis(minutes)
        return if (hours != 0L)
            "${hours}h ${minutes}m"
        else if (minutes != 0L) {
            "${minutes}m"
        } else {
            ""
        }
    }

    fun getTimeInMillisNow(): Long {
        val timeMills = Calendar.getInstance().timeInMillis
        LogUtils.d("${this.outerClassSimpleNameInternalOnlyDoNotUseKThxBye()}", "Now time in mills: $timeMills")
        return timeMills
    }

    fun getTimeLongMillis(time: String): Long {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val d: Date? = format.parse(time)
        LogUtils.d("${this.outerClassSimpleNameInternalOnlyDoNotUseKThxBye()}", "UTC string time <$time> to long: ${d?.time}")
        // A null parse result falls back to 0; text that does not match throws ParseException,
        // which is not caught here.
        return d?.time ?: 0
    }

    //2021-03-16T09:00:00.000Z 转化为 "EEE, dd LLL HH:mm"
    fun convertUTCTimeStringToOtherTimeString(time: String): String {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val d: Date? = try {
            format.parse(time)
        } catch (e: Exception) {
            return ""
        }
        LogUtils.d("${this.outerClassSimpleNameInternalOnlyDoNotUseKThxBye()}", "UTC string time <$time> to long: ${d?.time}")
        // The UTC instant is shown in the device zone: "2021-03-16T09:00:00.000Z" at UTC+8 gives
        // "Tue, 16 Mar 17:00".
        val sdf = SimpleDateFormat("EEE, dd LLL HH:mm", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(d!!)
    }

    /**
     * 1970层面的日期转换为 "dd/MM/yyyy"
     */
    fun millisecondToDate4(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(calendar.time)
    }

    /**
     * 1970层面的日期转换为 "dd MMMM yyyy" (31 January 1900)
     */
    fun millisecondToDate5(time: String): String {
        // A string that is not a number makes toLong throw, and the result is then an empty
        // string.
        return try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time.toLong()
            val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getDefault()
            sdf.format(calendar.time).toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmName("getAgeOf") fun String?.getAge(): Int = getAge(this)

    fun getAge(birthDate: String?): Int {
        return try {
            // Null or empty input gives -1, while a date that cannot be parsed gives 0 from the
            // catch below.
            if (birthDate.isNullOrEmpty()) return -1
            val calendarStart = Calendar.getInstance().also {
                val sdf = if (birthDate.contains("/")) {
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                } else {
                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                }
                it.time = sdf.parse(birthDate)
            }
            val today = Calendar.getInstance()

            //初步计算
            var age: Int = today.get(Calendar.YEAR) - calendarStart.get(Calendar.YEAR)
            when {
                // Month times 100 plus day orders dates within a year, so the year difference is
                // cut by one before the birthday: on 5 March (2*100+5=205) a 10 March birthday
                // (210) is still ahead.
                today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < calendarStart.get(Calendar.MONTH) * 100 + calendarStart.get(Calendar.DAY_OF_MONTH) -> {
                    --age
                }
            }
            //输出结果
            age
        } catch (e: Exception) {
            0
        }
    }
}
