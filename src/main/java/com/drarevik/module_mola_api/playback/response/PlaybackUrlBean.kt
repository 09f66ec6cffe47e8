/*
 * Wraps optional attributes with an id, type and message, all nullable.
 */
package com.drarevik.module_mola_api.playback.response

data class PlaybackUrlBean(
    val attributes: PlaybackUrlAttributes?,
    val id: String?,
    val type: String?,
    val message: String?
)
