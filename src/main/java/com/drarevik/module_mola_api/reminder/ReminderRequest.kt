/*
 * Request body for postReminder: a non-null video id and type string.
 */
package com.drarevik.module_mola_api.reminder

data class ReminderRequest(val video_id: String, val type: String)
