/*
 * Holds four loading-time labels as numeric strings in ascending order, not as integers.
 */
package com.drarevik.module_mola_api.analyze.sentry

object LoadingTime {
    val TIME_2 = "2"
    val TIME_4 = "4"
    val TIME_8 = "8"
    val TIME_20 ="20"
}
