package com.drarevik.module_mola_api.partnerHelper

/**
 * PartnerHelper keeps whichever helper matched through this type. A helper overrides only what its
 * partner device offers; the rest does nothing.
 */
interface IVariantHelper {

    /**
     * True when this device belongs to the helper's partner. The public fallback matches no
     * partner.
     */
    fun isPartnerValid(): Boolean = false

    fun showDeviceInfo() {}

    fun getUseeIndiHomeNumber(indiHomeNumberListener: (indihomeId: String?) -> Unit) {}

    fun getVNTDeviceNumber(deviceInfoListener: ((deviceNumber: String) -> Unit)?) {}
}
