/*
 * Holds per-language title and description texts under a code, and all of them may be null.
 */
package com.drarevik.module_mola_api.content

data class LocaleDescription (
    val code: String?,
    val description: String?,
    val language: String?,
    val short_description: String?,
    val title: String?
)
