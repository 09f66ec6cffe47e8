/*
 * Builds the af_login parameter map, holding only the user id under af_user_id.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerLoginData(private val userId: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_user_id"] = userId
        return eventValueMap
    }
}
