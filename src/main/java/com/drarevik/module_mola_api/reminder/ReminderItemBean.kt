/*
 * Holds one reminder entry as an immutable value whose property names keep their snake_case and
 * camelCase key spellings; being a data class, it gets equals, hashCode, copy and component
 * functions over all its constructor properties.
 */
package com.drarevik.module_mola_api.reminder

/**
 * Only match_end is non-nullable, so creating an instance needs a match_end string, while readers
 * must null-check every other property.
 */
data class ReminderItemBean(
    val _id: String?,
    val age_ratings: List<Any>?,
    val available_countries: List<String>?,
    val available_from: String?,
    val available_until: String?,
    val bug_logo: BugLogo?,
    val bug_logo_id: Int?,
    val content_type: String?,
    val cover_landscape: String?,
    val cover_portrait: String?,
    val createdAt: String?,
    val created_by: String?,
    val description: String?,
    val force_drm_enabled: Int?,
    val genre: List<Any>?,
    val id: String?,
    val is_active: Int?,
    val last_updated_by: String?,
    val league_id: String?,
    val leagues: Leagues?,
    val locale_descriptions: List<Any>?,
    val match_end: String,
    val match_start: String?,
    val menu_id: Int?,
    val `package`: List<String>?,
    val permission: Int?,
    val pillar_id: String?,
    val platforms_id: List<String>?,
    val project_id: String?,
    val rating: Int?,
    val short_description: String?,
    val source: String?,
    val status: Int?,
    val subtitles: List<Any>?,
    val thumbnails_cover: String?,
    val thumbnails_preview: String?,
    val title: String?,
    val type: String?,
    val updatedAt: String?,
    val video_type: String?,
    val visibility: Int?,
    val watermark_enabled: Int?
)
