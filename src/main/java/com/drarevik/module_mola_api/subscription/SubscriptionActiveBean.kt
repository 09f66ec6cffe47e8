/*
 * Wraps a nullable list of ActiveList entries with a nullable total.
 */
package com.drarevik.module_mola_api.subscription

data class SubscriptionActiveBean(
    val results: List<ActiveList>?,
    val total: Int?,
)
