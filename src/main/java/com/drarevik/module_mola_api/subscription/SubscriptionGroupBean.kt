/*
 * Wraps a nullable list of group results with a nullable total.
 */
package com.drarevik.module_mola_api.subscription

data class SubscriptionGroupBean(
    val results: List<SubscriptionGroupResult>?,
    val total: Int?
)
