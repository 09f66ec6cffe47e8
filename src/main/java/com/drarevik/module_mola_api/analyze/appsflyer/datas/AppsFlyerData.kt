/*
 * Contract for event payloads; AppsFlyerServer picks the event name from the implementing class.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

interface AppsFlyerData {
    fun getData(): HashMap<String, String>
}
