/*
 * Pairs a league's required name with an optional icon URL.
 */
package com.drarevik.module_mola_api.playback.response

data class Leagues(
    val icon_url: String?,
    val name: String
)
