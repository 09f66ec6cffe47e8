/*
 * Shared body for subscription calls. Every field is nullable and defaults to null, so callers set
 * only what a call needs.
 */
package com.drarevik.module_mola_api.subscription

class SubscriptionRequest(
    val subscriptionId: String? = null,
    val subscriptionType: String? = null,
    val productId: Int? = null,
    val payment_method: Int? = null,
    val indihome_number: String? = null,
    val purchaseToken: String? = null,
    val otp: String? = null,
    val status: String? = null
)
