/*
 * Sends a SubscriptionRequest to postSubscription on a lazily created SubscriptionRepository and
 * hands the result to observers. The returned SubscriptionBean goes to mSubscriptionBeanLiveData,
 * and a failure's errMsg goes to mSubscriptionErrorLiveData.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.subscription.SubscriptionBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository
import com.drarevik.module_mola_api.subscription.SubscriptionRequest

class SubscriptionReviewOrderViewModel : BaseViewModel() {

    private val mSubscriptionRepository by lazy {
        SubscriptionRepository()
    }

    var mSubscriptionBeanLiveData = MutableLiveData<SubscriptionBean>()

    var mSubscriptionErrorLiveData = MutableLiveData<String>()

    fun postSubscription(subscriptionRequest: SubscriptionRequest) {
        request(
            { mSubscriptionRepository.postSubscription(subscriptionRequest) },
            { wrapper ->
                mSubscriptionBeanLiveData.value = wrapper
            },
            { error ->
                mSubscriptionErrorLiveData.value = error.errMsg
            }, {
                // The fourth lambda given to request sets mShowLoadingLiveData, inherited from
                // BaseViewModel, back to false so the loading indicator is switched off.
                mShowLoadingLiveData.value = false
            }
        )
    }
}
