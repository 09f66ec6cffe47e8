/*
 * Pairs a Widevine license URL with a stream URL, either of which may be null.
 */
package com.drarevik.module_mola_api.playback.response

data class Widevine (
    val licenseUrl: String?,
    val streamUrl: String?
)
