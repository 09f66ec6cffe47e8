/*
 * Holds one release date string and the country it applies to, which may be null.
 */
package com.drarevik.module_mola_api.playback.response

data class ReleaseDate (
    val country: String?,
    val date: String
)
