package com.drarevik.module_base.utils

import com.drarevik.module_base.utils.TimeUtils.dateToUTC
import com.drarevik.module_base.utils.TimeUtils.toZeroClock
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TimeUtilsTest {

    /** The live schedule asks for a day by its local midnights in UTC; a zone in summer time shifts by its whole offset. */
    @Test
    fun dayWindowIsTheLocalMidnightInUtcUnderSummerTime() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(listOf("Europe/Berlin", "Australia/Sydney").map(TimeZone::getTimeZone).first { it.inDaylightTime(Date()) })
        try {
            val midnight = Calendar.getInstance().toZeroClock()
            val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
            assertEquals(utc.format(Instant.ofEpochMilli(midnight.timeInMillis)), midnight.dateToUTC())
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
