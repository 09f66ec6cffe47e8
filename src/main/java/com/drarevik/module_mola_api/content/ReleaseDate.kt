/*
 * Pairs a country with a release date that is kept as an unparsed string, and both may be null.
 */
package com.drarevik.module_mola_api.content

data class ReleaseDate(
    val country: String?,
    val date: String?
)
