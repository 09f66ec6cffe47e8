/*
 * A team's points: penalty and team points as ints, and points per game as text.
 */
package com.drarevik.module_mola_api.livematch

data class Points(
    val penaltyPoints: Int,
    val teamPoints: Int,
    val teamPointsPerGame: String
)
