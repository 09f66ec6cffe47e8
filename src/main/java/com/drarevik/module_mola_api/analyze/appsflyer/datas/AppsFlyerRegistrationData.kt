/*
 * Builds the af_complete_registration parameter map from the user id and the registration method,
 * under af_user_id and af_registration_method.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerRegistrationData(private val userId: String, private val registrationMethod: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_user_id"] = userId
        eventValueMap["af_registration_method"] = registrationMethod
        return eventValueMap
    }
}
