/*
 * Suspend wrappers over MolaHttpClient.apiService that fetch the latest version info and run the
 * update check. Each returns the service result without changes.
 */
package com.drarevik.module_mola_api.sysinfo

import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.bean.response.SysinfoVersionBean

class SysInfoRepository {

    suspend fun getLatestVersion(): SysinfoVersionBean {
        return MolaHttpClient.apiService.getLatestVersion()
    }

    suspend fun checkUpdate(): CheckUpdateResponse {
        val response = MolaHttpClient.apiService.checkUpdate()
        return response
    }
}
