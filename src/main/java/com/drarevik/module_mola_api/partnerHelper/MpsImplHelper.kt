/*
 * Identifies an MPS device by comparing its normalized model name with the provider models listed
 * in the ConfigRepository response, and saves the matching entry in a shared companion field. The
 * check returns false when any part of that config chain is null.
 */
package com.drarevik.module_mola_api.partnerHelper

import android.os.Build
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.profile.response.MpsDevice
import java.util.Locale

class MpsImplHelper : IVariantHelper {

    companion object {

        val MPS_MODEL = arrayOf(
            "PDB M11",
            "PDBM11ADL"
        )

        val MPS_BRAND = arrayOf(
            "Polytron",
            "Mola_TV"
        )

        var mpsDeviceType: MpsDevice? = null
    }

    override fun isPartnerValid(): Boolean {
        ConfigRepository.getMpsPartnerId()?.data?.attributes?.response?.data?.let {
            for (item in it) {
                // The model is uppercased with Locale.ROOT and its spaces are removed, so "PDB
                // M11" becomes "PDBM11". provider_model must already be in that form to match.
                if (Build.MODEL.uppercase(Locale.ROOT).replace(" ", "") == item.provider_model) {
                    // The first matching entry wins and is saved in the static field. If nothing
                    // matches, the field keeps whatever value it held before.
                    mpsDeviceType = item
                    return true
                }
            }
        }
        return false
    }
}
