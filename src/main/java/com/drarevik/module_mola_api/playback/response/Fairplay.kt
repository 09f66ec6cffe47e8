/*
 * Holds FairPlay certificate, license and stream URLs, any of which may be null.
 */
package com.drarevik.module_mola_api.playback.response

data class Fairplay(
    val certificateUrl: String?,
    val licenseUrl: String?,
    val streamUrl: String?
)
