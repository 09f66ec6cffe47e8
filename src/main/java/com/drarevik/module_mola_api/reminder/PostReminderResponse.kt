/*
 * Result of postReminder, where every field is nullable, so the parsed payload may omit any of
 * them.
 */
package com.drarevik.module_mola_api.reminder

data class PostReminderResponse(
    val __v: Int?,
    val _id: String?,
    val createdAt: String?,
    val type: String?,
    val updatedAt: String?,
    val user_id: String?,
    val video_id: String?
)
