/*
 * Identifies a First Media device by an exact match of Build.BRAND against a fixed brand string,
 * and keeps its serial and device numbers in MMKV storage under two fixed keys. The companion
 * properties read from and write to storage on every access, so the values persist across app
 * restarts, and getDeviceNumber simply returns the stored device number.
 */
package com.drarevik.module_mola_api.partnerHelper

import android.os.Build
import com.drarevik.module_base.utils.MmkvUtil

class FirstMediaImplHelper : IVariantHelper {

    companion object {

        /**
         * Each get and set goes straight to MmkvUtil with no in-memory copy, and a null value is
         * passed to encode unchanged.
         */
        var FIRST_MEDIA_SERIAL_NUMBER: String?
            get() = MmkvUtil.decodeString(KEY_FIRST_MEDIA_SERIAL_NUMBER)
            set(value) {
                MmkvUtil.encode(KEY_FIRST_MEDIA_SERIAL_NUMBER, value)
            }

        var FIRST_MEDIA_DEVICE_NUMBER: String?
            get() = MmkvUtil.decodeString(KEY_FIRST_MEDIA_DEVICE_NUMBER)
            set(value) {
                MmkvUtil.encode(KEY_FIRST_MEDIA_DEVICE_NUMBER, value)
            }


        val FIRST_MEDIA_STDGA_GROUP_DEVICE: Array<String> =
            arrayOf(
                "DCN88_72604_LN",
                "DTC9565",
                "DTP9718",
                "DTC2140",
                "DMTS21LC",
                "DTP2162",
            )

        const val KEY_FIRST_MEDIA_SERIAL_NUMBER = "key_first_media_serial_number"
        const val KEY_FIRST_MEDIA_DEVICE_NUMBER = "key_first_media_device_number"

        const val FIRST_MEDIA_BRAND = "LinkNet"
        const val FIRST_MEDIA_PROVIDER_ID = "Linknet"
    }

    override fun isPartnerValid(): Boolean {
        // The comparison is exact and case-sensitive, so a device that reports its brand as
        // "Linknet" does not match "LinkNet".
        return (Build.BRAND == FIRST_MEDIA_BRAND)
    }

    fun getDeviceNumber(): String? {
        return FIRST_MEDIA_DEVICE_NUMBER
    }
}
