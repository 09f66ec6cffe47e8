/*
 * A team's table placing: current and previous position plus a positionChanges count.
 */
package com.drarevik.module_mola_api.livematch

data class Position(
    val currentPosition: Int,
    val positionChanges: Int,
    val previousPosition: Int
)
