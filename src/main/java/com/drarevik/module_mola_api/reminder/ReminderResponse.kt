/*
 * Returned by getReminderById and deleteReminder; results and total may both be null.
 */
package com.drarevik.module_mola_api.reminder

data class ReminderResponse(
    val results: List<ReminderBean>?,
    val total: Int?
)
