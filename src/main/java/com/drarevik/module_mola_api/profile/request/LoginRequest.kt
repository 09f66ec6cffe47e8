package com.drarevik.module_mola_api.profile.request

import com.google.gson.annotations.SerializedName

/**
 * Login
 * */
data class LoginRequest (
    @SerializedName("deviceId") val uuid: String?,
    @SerializedName("deviceName") val manufacturer: String?,
    @SerializedName("deviceType") val platform: String?,
    @SerializedName("idToken") val firebaseToken: String? = null,
    @SerializedName("modelNo") val modelName: String?,
    @SerializedName("serialNo") val deviceCode: String?,
    @SerializedName("provider_id") val providerId: String?=null,
    @SerializedName("provider_user_id") val providerUserId:String? = null,
    @SerializedName("appsflyerId") val appsFlyerUid:String?=null,
    @SerializedName("advertisingId") val adid:String?=null
)
