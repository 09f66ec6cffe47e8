/*
 * Wraps one nullable serialNo, so data class equality compares only that value.
 */
package com.drarevik.module_mola_api.profile.request

data class UnlinkDeviceRequest(
    val serialNo: String?,
)
