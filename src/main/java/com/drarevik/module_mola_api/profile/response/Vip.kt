/*
 * Pairs a group name with an availableTo number, and either may be null.
 */
package com.drarevik.module_mola_api.profile.response

data class Vip(
    val group: String?,
    val availableTo: Long?
)
