/*
 * Fetches a VNT device ID from a device-info service on the box, caches it in MmkvUtil-backed
 * storage and reports it to a listener. The first call with nothing cached creates a connection,
 * binds to one service package and falls back to a second. On connect, it reads deviceID, stores
 * it, reports it and unbinds. Once a number is cached, later calls report it at once without
 * binding. The mConnection field marks a pending bind, and unbindService clears it.
 */
package com.drarevik.module_mola_api.partnerHelper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.Gravity

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.CustomToast
import com.drarevik.module_base.utils.MmkvUtil
import com.vatata.service.IDeviceInfo

class VntImplHelper : IVariantHelper {

    companion object {
        const val VNT_BRAND = "Amlogic"
        const val VNT_MODEL = "VNT"
        const val VNT_PROVIDER_ID = "VNT"

        const val KEY_VNT_DEVICE_NUMBER = "key_vnt_device_number"

        /**
         * Persisted via MmkvUtil under KEY_VNT_DEVICE_NUMBER, so a number found once is reused by
         * later instances and calls.
         */
        var vntDeviceNumber: String?
            get() = MmkvUtil.decodeString(KEY_VNT_DEVICE_NUMBER)
            set(value) {
                MmkvUtil.encode(KEY_VNT_DEVICE_NUMBER, value)
            }
    }

    /**
     * Non-null while a bind is pending. getVNTDeviceNumber starts no other bind until
     * unbindService resets it.
     */
    var mConnection: ServiceConnection? = null
    /**
     * Set on connect and cleared on disconnect; unbindService leaves it as it is.
     */
    var deviceInfoService: IDeviceInfo? = null

    override fun isPartnerValid(): Boolean {
        // The build variant is "public", so this never matches the VNT variant.
        return "public" == "vnt"
    }

    /**
     * Shows brand, model and device name on three lines in a CustomToast at the top of the screen,
     * passing 30 * 1000 to show.
     */
    override fun showDeviceInfo() {
        val deviceInfo: StringBuilder = StringBuilder().apply {
            appendLine("Device Brand:${Build.BRAND}")
            appendLine("Device Model:${Build.MODEL}")
            append("Device number:${Build.DEVICE}")
        }
        CustomToast(BaseAppInit.mApplication, Gravity.TOP, deviceInfo.toString()).show(30 * 1000)
    }

    override fun getVNTDeviceNumber(deviceInfoListener: ((deviceNumber: String) -> Unit)?) {
        // There are three cases. With nothing cached and no pending bind, a bind starts. With a
        // number cached, it is reported at once. With a bind pending and nothing cached, the call
        // returns without calling the listener.
        if (mConnection == null && vntDeviceNumber.isNullOrEmpty()) {
            mConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    deviceInfoService = IDeviceInfo.Stub.asInterface(service)
                    vntDeviceNumber = deviceInfoService?.deviceID
                    // A null deviceID still unbinds, but the listener is not called.
                    vntDeviceNumber?.let {
                        deviceInfoListener?.invoke(it)
                    }
                    unbindService()
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    deviceInfoService = null
                }
            }

            // An explicit component, with the action set to the IDeviceInfo interface name.
            val intent = Intent().apply {
                setClassName("com.nomaden.id", "com.nomaden.smarttv.DeviceInfoService")
                action = IDeviceInfo::class.java.name
            }

            mConnection?.let {
                if (!BaseAppInit.mApplication
                        .bindService(intent, it, Context.BIND_AUTO_CREATE)) {
                    // Fallback to the same service class in a second package, reusing the same
                    // intent and connection.
                    intent.setClassName("com.giga.tv", "com.nomaden.smarttv.DeviceInfoService")
                    if (!BaseAppInit.mApplication
                            .bindService(intent, it, Context.BIND_AUTO_CREATE)) {
                        // Both binds were refused, so the pending connection is dropped.
                        unbindService()
                    }
                }
            }
        } else if (!vntDeviceNumber.isNullOrEmpty()) {
            // The non-null assertion holds because the else-if just checked the stored value.
            deviceInfoListener?.invoke(vntDeviceNumber!!)
            unbindService()
        }
    }

    /**
     * mConnection is reset to null here, so a later call with an empty stored number can bind
     * again.
     */
    private fun unbindService() {
        if (mConnection != null) {
            try {
                // Exceptions, such as one from unbinding a connection that was never bound, are
                // ignored.
                BaseAppInit.mApplication.unbindService(mConnection!!)
            } catch (e: Exception) {
            }
            mConnection = null
        }
    }
}
