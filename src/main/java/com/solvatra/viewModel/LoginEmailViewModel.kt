/*
 * Logs in with email, password and the fixed value "public" through ProfileRepository. It then
 * publishes the returned profile and resets settings through SettingUtils.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.profile.ProfileBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.util.SettingUtils

class LoginEmailViewModel : BaseViewModel() {
    private val mProfileRepository: ProfileRepository by lazy { ProfileRepository() }
    val mProfileLiveData = MutableLiveData<ProfileBean>()

    fun loginWithEmail(email: String, password: String) {
        request({
            mProfileRepository.login(
                email,
                password,
                "public"
            )
        }, {
            mProfileLiveData.value = it
            // This runs in the same callback, after the profile is posted, so settings are reset
            // only when that callback is reached.
            SettingUtils.resetSettings()
        })
    }
}
