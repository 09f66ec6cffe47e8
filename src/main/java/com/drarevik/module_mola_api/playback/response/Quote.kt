/*
 * Holds a quote's required text with optional author, image and role.
 */
package com.drarevik.module_mola_api.playback.response

data class Quote(
    val author: String?,
    val imageUrl: String?,
    val role: String?,
    val text: String
)
