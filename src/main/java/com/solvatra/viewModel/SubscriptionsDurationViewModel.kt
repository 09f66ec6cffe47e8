/*
 * Fetches the subscription history and flags the product in a caller-supplied list that matches
 * the first ACTIVE or CANCELLED subscription, then publishes that same list through
 * mProductListLiveData. The products are changed in place, so the caller's objects carry isActive
 * and expiryTimeMillis afterwards.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.subscription.ActiveList
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository

class SubscriptionsDurationViewModel : BaseViewModel() {

    private val mSubscriptionRepository by lazy {
        SubscriptionRepository()
    }

    val mProductListLiveData = MutableLiveData<List<ProductBean>>()

    fun getSubscriptionHistory(productBeanList: List<ProductBean>) {
        request(
            { mSubscriptionRepository.getSubscriptionHistory() },
            { wrapper ->
                // First subscription that is still active or cancelled but not yet expired
                var activeList: ActiveList? = null
                val list = wrapper.results
                if (!list.isNullOrEmpty()) {
                    for (item in list) {
                        // Only the first such entry in results order is used; a null or empty
                        // results list leaves activeList null and nothing gets marked.
                        if (item.status == "ACTIVE" || item.status == "CANCELLED") {
                            activeList = item
                            break
                        }
                    }
                }
                // Mark the product matching that subscription by id and price
                activeList?.also { active ->
                    for (productBean in productBeanList) {
                        if (productBean.id.toString() == active.productId) {
                            // Both id and price must agree: a product with id 7 and price 9.99f
                            // matches only a subscription whose productId is "7" and whose price
                            // converts to 9.99f.
                            if (productBean.price == active.price?.toFloat()) {
                                productBean.isActive = true
                                productBean.expiryTimeMillis = active.expiryTimeMillis
                                break
                            }
                        }
                    }
                }
                // The list is published whether or not a match was found.
                mProductListLiveData.value = productBeanList
            }
        )
    }
}
