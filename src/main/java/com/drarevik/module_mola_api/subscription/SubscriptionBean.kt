/*
 * Holds one subscription record as Gson maps it from JSON: purchase fields, a nested
 * SubscriptionDetails and error or result fields, all nullable.
 */
package com.drarevik.module_mola_api.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionBean(
	val __v: Int?,
	val _id: String?,
	val createdAt: String?,
	val expiryTimeMillis: String?,
	val purchaseToken: String?,
	val startTimeMillis: String?,
	val status: String?,
	val subscriptionDetails: SubscriptionDetails?,
	val subscriptionId: String?,
	val subscriptionType: String?,
	val transaction_id: String?,
	val updatedAt: String?,
	val userId: String?,
	@SerializedName("ErrorCode")
	val errorCode: String?,
	@SerializedName("Result")
	val result: String?,
	@SerializedName("ResultEng")
	val resultEng: String?
)
