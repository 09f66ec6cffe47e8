/*
 * Describes one subtitle track by country, format, language and URL, all nullable.
 */
package com.drarevik.module_mola_api.playback.response

data class Subtitle (
    val country: String?,
    val format: String?,
    val language: String?,
    val subtitleUrl: String?
)
