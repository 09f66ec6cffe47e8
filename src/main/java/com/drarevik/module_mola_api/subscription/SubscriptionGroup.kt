/*
 * Holds one subscription group's display texts, checkout URL, feature and subscription lists,
 * order number and start price, all non-nullable.
 */
package com.drarevik.module_mola_api.subscription

data class SubscriptionGroup(
    val background: String,
    val checkoutButtonTxt: String,
    val checkoutUrl: String,
    val description: String,
    val enabled: Boolean,
    val featureList: List<Features>,
    val groupId: Int,
    val isBestDeal: Boolean,
    val mainButtonTxt: String,
    val orderNum: Int,
    val startPrice: Int,
    val subscriptionList: List<Subscription>,
    val title: String
)
