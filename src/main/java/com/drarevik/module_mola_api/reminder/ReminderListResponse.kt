/*
 * Reminder items plus a total; results is a var so getReminderList can filter it in place.
 */
package com.drarevik.module_mola_api.reminder

data class ReminderListResponse(
    var results: List<ReminderItemBean>?,
    val total: Int?
)
