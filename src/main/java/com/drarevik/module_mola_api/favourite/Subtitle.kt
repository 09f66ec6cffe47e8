/*
 * Describes one subtitle track; every field may be null.
 */
package com.drarevik.module_mola_api.favourite

data class Subtitle(
    val country: String?,
    val language: String?,
    val subtitleUrl: String?
)
