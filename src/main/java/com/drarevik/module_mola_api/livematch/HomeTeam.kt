/*
 * Has the same shape as AwayTeam for the home side: nullable, mutable attributes, id and type.
 */
package com.drarevik.module_mola_api.livematch

data class HomeTeam(
    var attributes: TeamAttributes?,
    var id: String?,
    var type: String?
)
