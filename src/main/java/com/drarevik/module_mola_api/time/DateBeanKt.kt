/*
 * Turns a Date into a DateBean. Localised weekday names come from string resources. The day and
 * next-day bounds are formatted through TimeUtils.dateToUTC, and the labels through
 * SimpleDateFormat. The JvmName lets Java callers reach the extension as DateBeanKt.toDateBean.
 */
@file:JvmName("DateBeanKt")

package com.drarevik.module_mola_api.time

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Date.toDateBean(): DateBean{
    val today = TimeUtils.toZeroClock(Calendar.getInstance())
    val target = TimeUtils.toZeroClock(Calendar.getInstance())
    // Setting time replaces the whole instant, so target keeps the input's time of day from here
    // on.
    target.time = this

    // Calendar numbers the days 1 for Sunday through 7 for Saturday.
    val dayOfWeekName = when (target.get(Calendar.DAY_OF_WEEK)) {
        1 -> BaseAppInit.getString(R.string.sunday)
        2 -> BaseAppInit.getString(R.string.monday)
        3 -> BaseAppInit.getString(R.string.tuesday)
        4 -> BaseAppInit.getString(R.string.wednesday)
        5 -> BaseAppInit.getString(R.string.thursday)
        6 -> BaseAppInit.getString(R.string.friday)
        7 -> BaseAppInit.getString(R.string.saturday)
        else -> {
            BaseAppInit.getString(R.string.sunday)
        }
    }

    val date = target.clone() as Calendar   //2020-01-10 00:00:00
    // Adding to DATE rolls over month and year, so the last day of a month moves to the first of
    // the next.
    target.add(Calendar.DATE, 1)            //2020-01-11 00:00:00
    val tomorrow = target.clone() as Calendar

    // This compares exact instants, so a date from today with a non-midnight time gives false.
    val isToday = today.time == this
    val dateName = SimpleDateFormat("dd MMM").format(this)
    val yyyyMMdd = SimpleDateFormat("yyyyMMdd").format(this)

    val startTime = TimeUtils.dateToUTC(date)
    val endTime = TimeUtils.dateToUTC(tomorrow)

    return DateBean(this, isToday, dateName, dayOfWeekName, yyyyMMdd, startTime, endTime)
}
