/*
 * Carries continue-watching data: position, type, user and video ids, nullable results, and a
 * non-null total.
 */
package com.drarevik.module_mola_api.playback.response

data class ContinueWatchBean(
    val time_position: Int?,
    val type: String?,
    val user_id: String?,
    val video_id: String?,
    val results:List<ContinueWatchResult>?,
    val total: Int
)
