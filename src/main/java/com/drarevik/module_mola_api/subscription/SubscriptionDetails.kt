/*
 * Holds the nested purchase details of a subscription record; times and price are kept as strings,
 * and every field is nullable.
 */
package com.drarevik.module_mola_api.subscription

data class SubscriptionDetails(
	val acknowledgementState: Int?,
	val autoRenewing: Boolean?,
	val cancelReason: Int?,
	val countryCode: String?,
	val developerPayload: String?,
	val expiryTimeMillis: String?,
	val kind: String?,
	val orderId: String?,
	val priceAmountMicros: String?,
	val priceCurrencyCode: String?,
	val mobile_number: String?,
	val startTimeMillis: String?
)
