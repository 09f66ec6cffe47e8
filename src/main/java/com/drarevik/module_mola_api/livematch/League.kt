/*
 * Holds a league's attributes and type, both nullable and reassignable after construction.
 */
package com.drarevik.module_mola_api.livematch

data class League(
    var attributes: LeagueAttributes?,
    var type: String?
)
