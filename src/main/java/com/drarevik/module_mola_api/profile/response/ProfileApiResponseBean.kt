package com.drarevik.module_mola_api.profile.response

/***
 * 获取用户信息接口返回实例
 */
data class ProfileApiResponseBean(
    val __v: Int?,
    val _id: String?,
    val aud: String?,
    val auth_time: Int?,
    val createdAt: String?,
    val deviceId: String?,
    val deviceName: String?,
    val deviceType: String?,
    val displayName: String?,
    val email: String?,
    val email_verified: Boolean?,
    val exp: Int?,
    val firebase: Firebase?,
    val iat: Int?,
    val idToken: String?,
    val isReceive: Boolean?,
    val iss: String?,
    val mobileNumber: String?,
    val modelNo: String?,
    val registerLocation: String?,
    val serialNo: String?,
    val accessToken: AccessTokenBean?,
    val status: String?,
    val sub: String?,
    val uid: String?,
    val updatedAt: String?,
    val user_id: String?,
    val userId: String?,
    val error: String?,
    val birthday: String?,
    val gender: String?,
    val is_pin_enabled: Boolean,
    val min_age: Int,
    val location: String,
    val vip: Vip?,
    val identities_device: IdentitiesDevice?
)
