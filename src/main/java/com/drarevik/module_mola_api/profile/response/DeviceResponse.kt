/*
 * Holds one device record with twelve nullable fields, covering login time, model and serial
 * numbers, status and owner id.
 */
package com.drarevik.module_mola_api.profile.response

data class DeviceResponse(
    val __v: Int?,
    val _id: String?,
    val createdAt: String?,
    val deviceId: String?,
    val deviceName: String?,
    val deviceType: String?,
    val loginTime: String?,
    val modelNo: String?,
    val serialNo: String?,
    val status: String?,
    val updatedAt: String?,
    val userId: String?
)
