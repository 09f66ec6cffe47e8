/*
 * Thin suspend wrappers over MolaHttpClient.apiService for product lists, subscription create,
 * update and restore, session lookup and history. Most methods return the service result
 * unchanged. The history call also writes the subscription id and name into the shared profile
 * tracking repository from AnalyzeRepository.instance, and then returns the result.
 */
package com.drarevik.module_mola_api.subscription

import com.drarevik.module_base.config.AppConfig
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.analyze.AnalyzeRepository

class SubscriptionRepository {

    suspend fun getProductList(): ProductListBean{
        // The product list is always requested with the app's platform id and the fixed "en"
        // locale.
        return MolaHttpClient.apiService.getProductList(
            AppConfig.PLATFORM_ID,
            "en")
    }

    suspend fun getProductDetailList(): ProductDetailBean{
        return MolaHttpClient.apiService.getProductDetailList()
    }

    suspend fun getSubscriptionGroup(platform: String): SubscriptionGroupBean{
        return MolaHttpClient.apiService.getSubscriptionGroup(platform)
    }

    suspend fun postSubscription(subscriptionRequest: SubscriptionRequest): SubscriptionBean{
        return MolaHttpClient.apiService.postSubscription(subscriptionRequest)
    }

    suspend fun patchSubscription(subscriptionRequest: SubscriptionRequest): SubscriptionBean{
        return MolaHttpClient.apiService.patchSubscription(subscriptionRequest)
    }

    suspend fun getSubscriptionHistory(): SubscriptionActiveBean{
        val result = MolaHttpClient.apiService.getSubscriptionHistory()

        val profileTrackingRepository = AnalyzeRepository.instance.profileTrackingRepository
        // The first ACTIVE or CANCELLED entry decides the tracked subscription
        result.results?.forEach {
            // Each entry before the first ACTIVE or CANCELLED one clears both fields. So for
            // statuses [EXPIRED, ACTIVE], the fields are cleared and then set from the second
            // entry. If no entry qualifies, the fields end up cleared. A null or empty list leaves
            // them untouched.
            if (it.status != "ACTIVE" && it.status != "CANCELLED"){
                profileTrackingRepository.subscriptionId = ""
                profileTrackingRepository.subscriptionName = ""
            }else{
                profileTrackingRepository.subscriptionId =
                    DataExt.exceptNull(it.subscriptionId)
                profileTrackingRepository.subscriptionName =
                    DataExt.exceptNull(it.locale_description?.title)
                return result
            }
        }

        return result
    }

    suspend fun restoreSubscription(request: RestoreSubscriptionRequest): SubscriptionBean{
        return MolaHttpClient.apiService.restoreSubscription(request)
    }

    suspend fun getVntSessionSubscription(auth: String, request: SessionVntSubs.Request): SessionVntSubs.Response {
        return MolaHttpClient.apiService.getVntSessionSubscription(auth, request)
    }
}
