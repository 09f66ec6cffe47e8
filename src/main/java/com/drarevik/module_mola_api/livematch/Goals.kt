/*
 * Holds goals for, goals against and a goal difference kept as its own field rather than computed.
 */
package com.drarevik.module_mola_api.livematch

data class Goals(
    val goalsAgainst: Int,
    val goalsDifference: Int,
    val goalsFor: Int
)
