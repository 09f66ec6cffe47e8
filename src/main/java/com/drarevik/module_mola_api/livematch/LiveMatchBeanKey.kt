/*
 * Holds the "league_id" key as a compile-time constant string.
 */
package com.drarevik.module_mola_api.livematch

object LiveMatchBeanKey {
    const val LEAGUE_ID = "league_id"
}
