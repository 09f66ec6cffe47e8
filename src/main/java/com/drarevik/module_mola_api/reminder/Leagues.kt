/*
 * Pairs a nullable icon URL with a nullable name as value data.
 */
package com.drarevik.module_mola_api.reminder

data class Leagues(
    val icon_url: String?,
    val name: String?
)
