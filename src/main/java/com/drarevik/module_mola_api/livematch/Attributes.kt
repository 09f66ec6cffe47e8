/*
 * Holds a league name, a season number and that league's list of Team entries.
 */
package com.drarevik.module_mola_api.livematch

data class Attributes(
    val league: String,
    val season: Int,
    val teams: List<Team>
)
