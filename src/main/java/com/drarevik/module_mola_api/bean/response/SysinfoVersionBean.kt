/*
 * Read-only record of version strings, boolean flags, IP, time and nested Country; all nullable.
 */
package com.drarevik.module_mola_api.bean.response

data class SysinfoVersionBean(
    val androidversion: String?,
    val checkvpn: Boolean?,
    val country: Country?,
    val forceUpdate: Boolean?,
    val ip: String?,
    val systemTime: String?,
    val vmsversion: String?,
    val voucherRedemption: Boolean?
)
