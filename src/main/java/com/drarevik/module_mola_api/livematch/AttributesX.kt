/*
 * Groups one team's table data: display names, country, logo address, goal totals, points,
 * position, record and last results.
 */
package com.drarevik.module_mola_api.livematch

data class AttributesX(
    val abbreviation: String,
    val country: String,
    val countryCode: String,
    val displayName: String,
    val goals: Goals,
    val lastResults: List<LastResult>,
    val logoURL: String,
    val nextMatch: List<Any>,
    val points: Points,
    val position: Position,
    val record: Record,
    val shortName: String
)
