/*
 * Pairs a logo's image URL with its name, both nullable.
 */
package com.drarevik.module_mola_api.layout

data class BugLogo(
    val image_url: String?,
    val name: String?
)
