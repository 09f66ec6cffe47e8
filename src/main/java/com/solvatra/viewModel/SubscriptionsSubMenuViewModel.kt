/*
 * Loads subscription products and the user's subscription history from a lazily created
 * SubscriptionRepository and publishes the results through LiveData fields for the screen to
 * observe. It also runs a two-step purchase: triggerUseeOtp posts a request and stores the
 * response in mSendOtpCodeLiveData, and addUseeSubscription then reads that response's
 * purchaseToken and sends it with the OTP the user typed. The second step therefore depends on the
 * first having succeeded. Failures go either to the inherited mErrorLiveData or to the dedicated
 * error LiveData of each step.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_mola_api.partnerHelper.UseeImplHelper
import com.drarevik.module_mola_api.subscription.ErrorMsgBean
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.ProductListBean
import com.drarevik.module_mola_api.subscription.SubscriptionActiveBean
import com.drarevik.module_mola_api.subscription.SubscriptionBean
import com.drarevik.module_mola_api.subscription.SubscriptionGroupBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository
import com.drarevik.module_mola_api.subscription.SubscriptionRequest

class SubscriptionsSubMenuViewModel : BaseViewModel() {
    private val mSubscriptionRepository by lazy { SubscriptionRepository() }

    /**
     * Keys are product titles after they are merged with their group titles; each value keeps the
     * products in the order the repository returned them.
     */
    val mProductMapLiveData = MutableLiveData<Map<String, List<ProductBean>>>()
    val mSubscriptionHistoryLiveData = MutableLiveData<SubscriptionActiveBean>()

    val mProductListBeanLiveData = MutableLiveData<ProductListBean>()
    val mSendOtpCodeLiveData = MutableLiveData<SubscriptionBean>()
    val mSendOtpCodeErrorLiveData = MutableLiveData<String>()
    val mAddSubscriptionLiveData = MutableLiveData<SubscriptionBean>()
    val mAddSubscriptionErrorLiveData = MutableLiveData<String>()

    fun getProductList() {
        // The success block reads index 0 as the product list and index 1 as the group list,
        // matching the order of the two request blocks.
        requestZip({
            mSubscriptionRepository.getProductList()
        }, {
            mSubscriptionRepository.getSubscriptionGroup("Linknet")
        }, success = {
            val productListBean = it[0] as ProductListBean
            val groupBean = it[1] as SubscriptionGroupBean
            //更新标题
            if (!productListBean.results.isNullOrEmpty() && !groupBean.results.isNullOrEmpty()) {
                // Compares every product with every group; a product whose subscription_group_id
                // equals a group id takes that group's localized title and description, while an
                // unmatched product keeps its own title.
                productListBean.results?.forEach { bean ->
                    groupBean.results?.forEach { group ->
                        if (bean.subscription_group_id == group.id) {
                            bean.title = group.getMultiLanguageTitle()
                            bean.descriptions = group.getMultiLanguageDescription()
                        }
                    }
                }
            }

            val map = mutableMapOf<String, MutableList<ProductBean>>()
            productListBean.results?.forEach { result ->
                val key = result.title
                // Groups products by title and keeps the order in which each title first appears,
                // for example titles A, B, A give {A:[p1,p3], B:[p2]}. A product with a null title
                // builds a list that is never stored, so it is dropped from the map.
                if (map[key] == null) {
                    val list = mutableListOf<ProductBean>()
                    list.add(result)
                    key?.let {
                        map[it] = list
                    }
                } else {
                    map[key]?.add(result)
                }
            }
            mProductMapLiveData.value = map
        }, error = {
            mErrorLiveData.value = Pair(it.errCode, it.errMsg)
        }, complete = {
            mShowLoadingLiveData.value = false
        })
    }

    /**
     * Fetches only the history, without the loading flag or error callbacks used by the other
     * loaders.
     */
    fun getSubscription() {
        request({
            mSubscriptionRepository.getSubscriptionHistory()
        }, {
            mSubscriptionHistoryLiveData.value = it
        })
    }

    fun getUseeStatusAndProductList() {
        mShowLoadingLiveData.value = true
        requestZip({
            mSubscriptionRepository.getSubscriptionHistory()
        }, {
            mSubscriptionRepository.getProductList()
        }, success = {
            mSubscriptionHistoryLiveData.value = it[0] as SubscriptionActiveBean
            mProductListBeanLiveData.value = it[1] as ProductListBean
        })
    }

    /**
     * First purchase step; the payment method is the id of the product's first listed method, or
     * null when it has none.
     */
    fun triggerUseeOtp(productBean: ProductBean) {
        request({
            mSubscriptionRepository.postSubscription(
                SubscriptionRequest(
                    productId = productBean.id,
                    subscriptionType = "Indihome-UseeTV",
                    payment_method = productBean.payment_methods?.firstOrNull()?.id,
                    indihome_number = UseeImplHelper.indiHomeNumber
                )
            )
        }, {
            mSendOtpCodeLiveData.value = it
        }, {
            mSendOtpCodeErrorLiveData.value = it.errMsg
        })
    }

    fun addUseeSubscription(productBean: ProductBean, otpCode: String) {
        request({
            // The purchaseToken comes from the last OTP response; if triggerUseeOtp has not
            // succeeded, it is sent as null.
            mSubscriptionRepository.postSubscription(
                SubscriptionRequest(
                    productId = productBean.id,
                    subscriptionType = "Indihome-UseeTV",
                    payment_method = productBean.payment_methods?.firstOrNull()?.id,
                    indihome_number = UseeImplHelper.indiHomeNumber,
                    purchaseToken = mSendOtpCodeLiveData.value?.purchaseToken,
                    otp = otpCode
                )
            )
        }, {
            mAddSubscriptionLiveData.value = it
        }, {
            // errMsg may hold a JSON object. If it starts with "{" and ends with "}", it is parsed
            // into ErrorMsgBean and replaced by message.error_info when that field is present. A
            // parse failure keeps the raw text.
            var message = it.errMsg

            val json = message
            //为json  parse
            if (json?.startsWith("{") == true && json.endsWith("}")) {
                val errorMsgBean = try {
                    Gson().fromJson(json, ErrorMsgBean::class.java)
                } catch (e: Exception) {
                    null
                }
                errorMsgBean?.message?.error_info?.let { errorMessage ->
                    message = errorMessage
                }
            }

            // Prefixes the code, so errCode 400 with error_info "Invalid OTP" gives "400 - Invalid
            // OTP".
            mAddSubscriptionErrorLiveData.value = "${it.errCode} - $message"
        })
    }
}
