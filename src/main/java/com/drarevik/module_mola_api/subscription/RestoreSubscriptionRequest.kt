/*
 * Holds a purchase token, subscription type and device details, all nullable and null by default;
 * only the nested device holder is Serializable.
 */
package com.drarevik.module_mola_api.subscription

import java.io.Serializable

class RestoreSubscriptionRequest {
    var deviceInfo: DeviceInfoBean? = null
    var purchaseToken: String? = null
    var subscriptionType: String? = null

    class DeviceInfoBean : Serializable {
        var deviceId: String? = null
        var deviceName: String? = null
        var deviceType: String? = null
        var modelNo: String? = null
        var serialNo: String? = null
    }
}
