/*
 * Links a subtitle file URL to its country and language, and every field is nullable.
 */
package com.drarevik.module_mola_api.content

data class Subtitle(
    val country: String?,
    val language: String?,
    val subtitleUrl: String?
)
