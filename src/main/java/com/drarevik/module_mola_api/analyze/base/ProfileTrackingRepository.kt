/*
 * Collects profile and region fields for tracking. Construction runs refreshProfileInfo, which
 * copies the app config's country code and the current ProfileRepository profile into the mutable
 * properties. Calling it again re-reads both sources.
 */
package com.drarevik.module_mola_api.analyze.base

import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.profile.ProfileRepository

/**
 * 关于用户 profile 的部分
 */
data class ProfileTrackingRepository(
    var userId: String = "",
    var userEmail: String = "",
    var accessToken: String = "",
    var countryId: String = "",
    var country: String = "",
    var subscriptionId: String = "",
    var subscriptionName: String = ""
){

    /**
     * Runs after the constructor defaults are assigned, so the live values overwrite them as soon
     * as an instance is built.
     */
    init {
        refreshProfileInfo()
    }

    /**
     * Returns this instance through apply, so calls can be chained. A code not listed below, such
     * as "jp", is copied unchanged into country.
     */
    fun refreshProfileInfo() = apply {
        val dynamicParam = ConfigRepository.getAppParam()?.data?.attributes?.response

        countryId = DataExt.exceptNull(dynamicParam?.attributes?.countryId)
        // 国家代码可为 iso2 或 iso3 (小写)
        country = when (dynamicParam?.attributes?.countryId) {
            "ph", "phl" -> "Philippines"
            "tw", "twn" -> "Taiwan"
            "hk", "hkg" -> "Hong Kong"
            "sg", "sgp" -> "Singapore"
            "id", "idn" -> "Indonesia"
            "my", "mys" -> "Malaysia"
            "th", "tha" -> "Thailand"
            else -> DataExt.exceptNull(dynamicParam?.attributes?.countryId)
        }

        // The profile fields come from whatever profile ProfileRepository holds at call time. Each
        // one passes through exceptNull to fit the non-null properties.
        val profile = ProfileRepository.profile
        userId = DataExt.exceptNull(profile?.userId)
        userEmail = DataExt.exceptNull(profile?.email)
        accessToken = DataExt.exceptNull(profile?.accessToken)
    }

}
