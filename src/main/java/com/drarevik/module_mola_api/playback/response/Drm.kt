/*
 * Groups a nullable DRM flag with optional FairPlay and Widevine settings.
 */
package com.drarevik.module_mola_api.playback.response

data class Drm(
    val drmEnabled: Boolean?,
    val fairplay: Fairplay?,
    val widevine: Widevine?
)
