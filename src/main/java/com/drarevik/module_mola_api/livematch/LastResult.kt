/*
 * Pairs a game number with a result string for one of a team's last results.
 */
package com.drarevik.module_mola_api.livematch

data class LastResult(
    val gameNumber: Int,
    val result: String
)
