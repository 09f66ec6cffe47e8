/*
 * Builds the DateBean list for a span of days around today. requestDateRange finds the range
 * bounds with firstDay and lastDay, lists each day with getDatesBetween, and converts each day
 * with toDateBean.
 */
package com.drarevik.module_mola_api.time

import com.drarevik.module_base.utils.TimeUtils

import java.util.Calendar
import java.util.Date

class TimeRepository {

    /**
     * With Sunday as the first day of the week, a Wednesday gives Monday of the previous week
     * through the Sunday of next week: 21 days.
     */
    fun requestDateRange(): List<DateBean>{
        val today = TimeUtils.toZeroClock(Calendar.getInstance())
        val first = firstDay(today, -1)
        val last = lastDay(today, 1)

        val dateList = getDatesBetween(first.time, last.time)

        return dateList.map {
            it.toDateBean()
        }
    }

    private fun firstDay(calendar: Calendar, weekOfMonth: Int): Calendar{
        val cal = calendar.clone() as Calendar
        cal.add(Calendar.WEEK_OF_MONTH, weekOfMonth)
        // The add runs before the snap, so the result is the day after the first weekday, in the
        // week before.
        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek + 1)
        return cal
    }

    private fun lastDay(calendar: Calendar, weekOfMonth: Int): Calendar{
        val cal = calendar.clone() as Calendar
        // Here the snap runs first, and weekOfMonth + 1 then moves it two weeks ahead for an
        // argument of 1.
        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek + 1)
        cal.add(Calendar.WEEK_OF_MONTH, weekOfMonth + 1)
        return cal
    }

    private fun getDatesBetween(startDate: Date, endDate: Date): List<Date>{
        val datesInRange = mutableListOf<Date>()
        val startCalendar = TimeUtils.toZeroClock(Calendar.getInstance())
        val endCalendar = TimeUtils.toZeroClock(Calendar.getInstance())

        startCalendar.time = startDate
        endCalendar.time = endDate

        // before is strict, so endDate itself is excluded, and a start on or after the end yields
        // an empty list.
        while (startCalendar.before(endCalendar)) {
            datesInRange.add(startCalendar.time)
            startCalendar.add(Calendar.DATE, 1)
        }
        return datesInRange
    }
}
