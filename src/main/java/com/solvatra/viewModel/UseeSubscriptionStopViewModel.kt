/*
 * Passes a SubscriptionRequest to the repository's patchSubscription and posts the returned
 * SubscriptionBean to mSubscriptionBeanLiveData. request gets only a success handler here, so this
 * view model exposes no error value of its own.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.subscription.SubscriptionBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository
import com.drarevik.module_mola_api.subscription.SubscriptionRequest

class UseeSubscriptionStopViewModel : BaseViewModel() {

    private val mSubscriptionRepository by lazy {
        SubscriptionRepository()
    }

    /**
     * Stays unset until the first successful patch.
     */
    var mSubscriptionBeanLiveData = MutableLiveData<SubscriptionBean>()

    fun patchSubscription(subscriptionRequest: SubscriptionRequest) {
        request(
            { mSubscriptionRepository.patchSubscription(subscriptionRequest) },
            { wrapper ->
                mSubscriptionBeanLiveData.value = wrapper
            }
        )
    }
}
