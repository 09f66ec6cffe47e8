/*
 * Pairs a release date string with an optional country.
 */
package com.drarevik.module_mola_api.favourite

data class ReleaseDate(
    val country: String?,
    val date: String
)
