/*
 * Groups subscription groups, landing entries and subscription IDs to exclude, all as non-null
 * lists.
 */
package com.drarevik.module_mola_api.subscription

data class Response(
    val excludeSubscriptionId: List<Int>,
    val landingSubscription: List<LandingSubscription>,
    val subscriptionGroups: List<SubscriptionGroup>
)
