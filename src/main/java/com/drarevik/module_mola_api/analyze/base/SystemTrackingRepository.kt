/*
 * Gathers app and device facts for tracking. Each default argument is evaluated when an instance
 * is built without that argument, so the version, package, device identifiers and connection type
 * reflect the moment of construction. The connection type comes from a companion getter that
 * queries ConnectivityManager every time it is read.
 */
package com.drarevik.module_mola_api.analyze.base

import android.content.Context
import android.net.ConnectivityManager
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.utils.DeviceUtil
import com.drarevik.module_mola_api.constant.ConstantRepository

/**
 * 关于系统的内容
 */
data class SystemTrackingRepository(
    var versionName: String = ConstantRepository.getVersionName(),
    var packageId: String = ConstantRepository.getPackageId(),
    var androidId: String = DataExt.exceptNull(DeviceUtil.getAndroidId()),
    var deviceId: String = DeviceUtil.getUniqueId(),
    var connectionType: String = connectedTypeString
) {

    companion object {
        /**
         * 获取当前连接类型
         */
        private val connectedTypeString: String
            get() {

                // This reads the application held by BaseAppInit, so mApplication must be set
                // before any instance is built with the default connectionType.
                val mConnectivityManager =
                    BaseAppInit.mApplication.getSystemService(Context.CONNECTIVITY_SERVICE)
                            as ConnectivityManager
                val mActiveNetInfo = mConnectivityManager.activeNetworkInfo
                // A null or unavailable active network gives "NONE" instead of a type name.
                return if (mActiveNetInfo != null && mActiveNetInfo.isAvailable) {
                    // Any type not matched here, not only cellular ones, is reported as "Mobile".
                    when (mActiveNetInfo.type) {
                        -1 -> "Unknown"
                        ConnectivityManager.TYPE_WIFI -> "Wireless"
                        ConnectivityManager.TYPE_ETHERNET -> "Wired"
                        else -> "Mobile"
                    }
                } else {
                    "NONE"
                }

            }

    }
}
