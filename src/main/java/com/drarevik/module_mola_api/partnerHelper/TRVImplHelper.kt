/*
 * Identifies a Transvision device by requiring a system feature plus two system properties, which
 * it reads by running the getprop shell command. isPartnerValid caches the customer id and serial
 * number in companion fields. While a field is null, its getter falls back to a fresh getprop
 * read, so readers get a value even before detection has run.
 */
package com.drarevik.module_mola_api.partnerHelper

import com.drarevik.module_base.base.BaseAppInit
import java.io.BufferedReader
import java.io.InputStreamReader

class TRVImplHelper : IVariantHelper {

    companion object {
        const val TRV_PROVIDER_ID = "Transvision"

        var deviceNumber: String? = null
            get() = field ?: TRVImplHelper().getDeviceNumber()
        var serialNumber: String? = null
            get() = field ?: TRVImplHelper().getSerialNumber()
    }

    override fun isPartnerValid(): Boolean {
        // Both values are stored even when the check fails, so the companion fields hold whatever
        // getprop returned.
        deviceNumber = getDeviceNumber()
        serialNumber = getSerialNumber()

        val checkMola = checkDeviceFeature()
        // All three must hold: the com.solvatra system feature, a non-empty customer id and a
        // non-empty serial number.
        if (checkMola && !deviceNumber.isNullOrEmpty() && !serialNumber.isNullOrEmpty()) {
            return true
        }
        return false
    }

    fun getDeviceNumber(): String? {
        return getProperty("sys.tvs.customer.id")
    }

    fun getSerialNumber(): String? {
        return getProperty("sys.tvs.serialno")
    }

    private fun getProperty(name: String): String? {
        return try {
            // Only the first output line is read, and readLine gives null if the process prints
            // nothing.
            val process = Runtime.getRuntime().exec("getprop $name")
            try {
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                val line = reader.use { it.readLine() }
                line
            } finally {
                // destroy runs even when reading throws, and any failure, including the exec call
                // itself, makes the method return null.
                process.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun checkDeviceFeature(): Boolean {
        val packageManager = BaseAppInit.mApplication.packageManager
        return packageManager.hasSystemFeature("com.solvatra")
    }
}
