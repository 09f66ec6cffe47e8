/*
 * Holds the away team's ids, names, abbreviation, country details and logo, all nullable.
 */
package com.drarevik.module_mola_api.layout

data class AwayTeam(
    val _id: String?,
    val abbreviation: String?,
    val country: String?,
    val country_code: String?,
    val logo: String?,
    val name: String?,
    val short_name: String?,
    val team_id: String?
)
