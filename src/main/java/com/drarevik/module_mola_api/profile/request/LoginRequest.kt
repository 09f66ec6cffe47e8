package com.drarevik.module_mola_api.profile.request

/**
 * Login
 * */
data class LoginRequest (
    val deviceId: String?,
    val deviceName: String?,
    val deviceType: String?,
    val idToken: String? = null,
    val modelNo: String?,
    val serialNo: String?,
    val provider_id: String?=null,
    val provider_user_id:String? = null,
    val appsflyerId:String?=null,
    val advertisingId:String?=null
)
