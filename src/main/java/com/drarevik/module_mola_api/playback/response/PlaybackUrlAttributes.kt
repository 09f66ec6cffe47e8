/*
 * Holds a nullable stream URL, optional DRM settings and an optional subtitle list.
 */
package com.drarevik.module_mola_api.playback.response

data class PlaybackUrlAttributes(
    val drm: Drm?,
    val streamSourceUrl: String?,
    val subtitles: List<SubTitles>?
)
