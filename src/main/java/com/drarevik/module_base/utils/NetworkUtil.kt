/*
 * Reports whether the device has a connected active network.
 */
package com.drarevik.module_base.utils

import android.content.Context
import android.net.ConnectivityManager

/**网络状态工具类
 */
object NetworkUtil {

    /**
     * 当前是否有可用的网络连接
     */
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing ConnectivityManager or no active network gives false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected ?: false
    }
}
