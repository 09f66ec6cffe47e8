/*
 * Pairs a nullable image URL with a nullable name as value data.
 */
package com.drarevik.module_mola_api.reminder

data class BugLogo(
    val image_url: String?,
    val name: String?
)
