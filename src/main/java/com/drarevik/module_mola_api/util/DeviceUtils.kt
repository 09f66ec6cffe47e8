/*
 * Works out a device serial string, trying three sources in order: a value taken earlier from a
 * launch intent, a model-specific lookup when the model appears in the remote config, then the
 * platform serial. setFirstMediaSerialNumber must run before getDeviceSerialNumber for the intent
 * value to win. On API 26 and later the whole lookup is skipped, returning null, unless
 * READ_PHONE_STATE is granted.
 */
package com.drarevik.module_mola_api.util

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.partnerHelper.FirstMediaImplHelper

import java.util.Locale

object DeviceUtils {
    /**
     * Below API 26 no runtime permission check is made, so getSerial is called directly.
     */
    fun getDeviceSerialNumber(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ActivityCompat.checkSelfPermission(BaseAppInit.mApplication, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) getSerial() else null
        } else {
            getSerial()
        }
    }

    /**
     * On API 29 a matching model fits neither branch of the when, so it falls through to the final
     * return, as does a failed Settings read on API 30 and later.
     */
    private fun getSerial(): String {
        val firstMediaSerialNumber = FirstMediaImplHelper.FIRST_MEDIA_SERIAL_NUMBER
        if (!firstMediaSerialNumber.isNullOrEmpty()) {
            return firstMediaSerialNumber
        } else
            if (isPolytronModel()) {
                when{
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            try {
                                // An exception here is only printed, and control drops to the
                                // generic fallback at the end.
                                return Settings.Global.getString(BaseAppInit.mApplication.contentResolver, "serialno")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                    }
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> {
                        val serial = Build.SERIAL
                        // Build.SERIAL holds Build.UNKNOWN when the platform hides the serial, so
                        // that value is skipped in favour of Build.getSerial().
                        if (!serial.equals(Build.UNKNOWN, ignoreCase = true)) {
                            return serial
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            return Build.getSerial()
                        }
                    }
                }


            }

        // Build.getSerial() is used only on API 26 to 28; every other level returns Build.SERIAL.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Build.getSerial()
        } else Build.SERIAL
    }

    /**
     * Build.MODEL is uppercased with Locale.ROOT and has its spaces stripped before an exact match
     * against each polytron_model, so "ab 12" is compared as "AB12". A null or empty config list
     * returns false.
     */
    fun isPolytronModel(): Boolean {
        if (ConfigRepository.mpsPolytronModel?.data?.attributes?.response?.data.orEmpty().isNotEmpty()) {
            ConfigRepository.mpsPolytronModel?.data?.attributes?.response?.data?.forEach {
                if (it.polytron_model == Build.MODEL.uppercase(Locale.ROOT).replace(" ", "")) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A missing or empty extra leaves any previously stored value unchanged.
     */
    fun setFirstMediaSerialNumber(intent: Intent) {
        if (intent.hasExtra("SerialNumber") && !intent.getStringExtra("SerialNumber").isNullOrEmpty()) {
            FirstMediaImplHelper.FIRST_MEDIA_SERIAL_NUMBER = intent.getStringExtra("SerialNumber")
        }
    }
}
