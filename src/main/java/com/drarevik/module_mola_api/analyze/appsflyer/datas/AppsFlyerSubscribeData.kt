/*
 * Builds the af_subscribe parameter map from eight package and payment strings, each stored under
 * an af_ key.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerSubscribeData(private val packageId: String, private val packageName: String, private val term: String, private val price: String, private val currency: String, private val paymentMethod: String, private val startDate: String, private val expDate: String): AppsFlyerData {

    /**
     * Price, currency and dates are copied as given, so their format is whatever the caller
     * passes; expDate goes under af_expiration_date.
     */
    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_package_id"] = packageId
        eventValueMap["af_package_name"] = packageName
        eventValueMap["af_term"] = term
        eventValueMap["af_price"] = price
        eventValueMap["af_currency"] = currency
        eventValueMap["af_payment_method"] = paymentMethod
        eventValueMap["af_start_date"] = startDate
        eventValueMap["af_expiration_date"] = expDate
        return eventValueMap
    }
}
