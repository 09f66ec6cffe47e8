/*
 * One calendar day with its display labels and its day bounds, all filled together by
 * Date.toDateBean.
 */
package com.drarevik.module_mola_api.time

import java.util.Date

data class DateBean(val date: Date, //2020-01-10
                    val isToday: Boolean, //2020-01-10 是今天吗?
                    val dateName: String, //10 Jan
                    val dayOfWeekName: String, //Jumat
                    val yyyyMMdd: String, //20200110
                    val utcTime: String, //当天0点的utc时间          2020-01-10T00:00:00Z
                    val tomorrowUtcTime: String) //次日0点的utc时间  2020-01-11T00:00:00Z
