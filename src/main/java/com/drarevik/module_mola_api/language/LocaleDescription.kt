/*
 * Holds a locale's code, language and title, plus long and short descriptions.
 */
package com.drarevik.module_mola_api.language

data class LocaleDescription(
    val code: String?,
    val description: String?,
    val language: String?,
    val short_description: String?,
    val title: String?
)
