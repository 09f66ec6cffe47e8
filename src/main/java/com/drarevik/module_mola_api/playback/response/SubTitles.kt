/*
 * Carries a subtitle URL with its country and language, each of which may be null.
 */
package com.drarevik.module_mola_api.playback.response

data class SubTitles (
    val subtitleUrl: String?,
    val country: String?,
    val language: String?
)
