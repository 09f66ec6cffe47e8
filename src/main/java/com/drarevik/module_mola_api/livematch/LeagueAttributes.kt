/*
 * Stores a league's icon address and name as strings, either of which may be null.
 */
package com.drarevik.module_mola_api.livematch

data class LeagueAttributes(
    var iconUrl: String?,
    var name: String?
)
