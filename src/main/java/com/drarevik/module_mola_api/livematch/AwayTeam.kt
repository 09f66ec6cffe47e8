/*
 * Describes a match's away side; attributes, id and type are all nullable and reassignable.
 */
package com.drarevik.module_mola_api.livematch

data class AwayTeam(
    var attributes: TeamAttributes?,
    var id: String?,
    var type: String?
)
