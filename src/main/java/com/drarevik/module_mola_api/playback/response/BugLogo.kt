/*
 * Holds a logo's required name and an optional image URL.
 */
package com.drarevik.module_mola_api.playback.response

data class BugLogo(
    val image_url: String?,
    val name: String
)
