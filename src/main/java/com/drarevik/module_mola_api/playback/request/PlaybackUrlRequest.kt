/*
 * Body for the playback URL call; either field may be null.
 */
package com.drarevik.module_mola_api.playback.request

data class PlaybackUrlRequest(
    val contentId: String?,
    val contentType: String?
)
