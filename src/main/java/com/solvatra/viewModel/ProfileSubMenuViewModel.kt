/*
 * Loads profile-screen data through two repositories that are created on first use, and publishes
 * each result to its own LiveData for observers. getProfileInfo fetches the user profile and the
 * subscription history together, and posts both values only when the combined success callback
 * runs. seamlessLogin requests a login, resets settings, then posts the returned profile bean.
 * Neither method depends on the other having been called first.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_mola_api.profile.ProfileBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.drarevik.module_mola_api.subscription.SubscriptionActiveBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository
import com.solvatra.util.SettingUtils

class ProfileSubMenuViewModel : BaseViewModel() {
    private val mProfileRepository: ProfileRepository by lazy {
        ProfileRepository()
    }

    private val mSubscriptionRepository: SubscriptionRepository by lazy {
        SubscriptionRepository()
    }

    val mProfileApiResponseBeanLiveData = MutableLiveData<ProfileApiResponseBean>()
    val mSubscriptionHistoryLiveData = MutableLiveData<SubscriptionActiveBean>()
    val mProfileBeanLiveData = MutableLiveData<ProfileBean>()

    fun getProfileInfo() {
        // Results come back in the same order as the requests
        requestZip(
            { mProfileRepository.getUserProfile() },
            { mSubscriptionRepository.getSubscriptionHistory() },
            success = {
                mProfileApiResponseBeanLiveData.value = it[0] as ProfileApiResponseBean
                mSubscriptionHistoryLiveData.value = it[1] as SubscriptionActiveBean
            })
    }

    fun seamlessLogin() {
        request({ mProfileRepository.seamLogin() }, {
            SettingUtils.resetSettings()
            mProfileBeanLiveData.value = it
        })
    }
}
