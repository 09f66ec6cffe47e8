/*
 * Holds one locale's texts; only the title is non-null.
 */
package com.drarevik.module_mola_api.playback.response

data class LocaleDescription(
    val code: String?,
    val description: String?,
    val language: String?,
    val short_description: String?,
    val title: String
)
