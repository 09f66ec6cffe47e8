/*
 * Games played, wins, losses and ties as ints, with the percentage kept as a string.
 */
package com.drarevik.module_mola_api.livematch

data class Record(
    val gamesPlayed: Int,
    val losses: Int,
    val percentage: String,
    val ties: Int,
    val wins: Int
)
