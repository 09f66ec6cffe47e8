/*
 * Holds one record: an integer id, a description text and an icon string.
 */
package com.drarevik.module_mola_api.subscription

data class LandingSubscription(
    val id: Int,
    val landingDesc: String,
    val landingIcon: String
)
