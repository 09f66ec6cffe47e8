package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.partnerHelper.VntImplHelper
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.subscription.SessionVntSubs
import com.drarevik.module_mola_api.subscription.SubscriptionActiveBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository
import com.drarevik.module_ui.loading.ViewState

class VntSubscriptionsViewModel : BaseViewModel() {
    private val mSubscriptionRepository by lazy { SubscriptionRepository() }

    val mSubscriptionHistoryLiveData = MutableLiveData<SubscriptionActiveBean>()

    /**
     * The VNT subscription session whose url and session id make up the QR link.
     */
    val mSessionSubsVntLiveData = MutableLiveData<SessionVntSubs.Session>()

    /**
     * LOADING while a session is requested, SUCCESS once one is published, EMPTY when the server
     * gives none, and a FAILED state on error.
     */
    val mQrStateLiveData = MutableLiveData<ViewState>()

    /**
     * showLoading is false for the background poll while the QR code is shown, so the list does
     * not flash the loading view every minute.
     */
    fun getSubscription(showLoading: Boolean = true) {
        if (showLoading) mShowLoadingLiveData.value = true
        request({
            mSubscriptionRepository.getSubscriptionHistory()
        }, {
            mSubscriptionHistoryLiveData.value = it
        })
    }

    /**
     * Asks for a VNT subscription session for this device (VNT device number) and user, with the
     * stored access token, which already carries its type prefix.
     */
    fun getVntQRCodeUrl() {
        mQrStateLiveData.value = ViewState.LOADING
        request({
            mSubscriptionRepository.getVntSessionSubscription(
                ProfileRepository.getAccessToken() ?: "",
                SessionVntSubs.Request(
                    device_id = VntImplHelper.vntDeviceNumber,
                    mola_id = ProfileRepository.profile?.userId
                )
            )
        }, {
            val session = it.session
            if (it.success == true && session != null) {
                mSessionSubsVntLiveData.value = session
                mQrStateLiveData.value = ViewState.SUCCESS
            } else {
                mQrStateLiveData.value = ViewState.EMPTY
            }
        }, {
            mQrStateLiveData.value = ViewState.error(it)
        })
    }
}
