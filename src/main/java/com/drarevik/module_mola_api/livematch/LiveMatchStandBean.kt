package com.drarevik.module_mola_api.livematch

/**
 * Standings of one league: data.attributes holds the league, season and teams.
 */
data class LiveMatchStandBean(
    val `data`: Data?
)
