/*
 * Reads the user profile to learn whether a PIN is enabled, and turns the PIN off, handing both
 * results to observers through LiveData. checkPinEnable posts the whole profile and its
 * is_pin_enabled flag separately. It also sets mShowLoadingLiveData to false in its complete
 * callback. disablePin posts only the message text of its response.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.parentcontrol.ParentControlRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean

/**
 * 家长控制子菜单的viewModel
 */
class ParentalControlSubMenuViewModel : BaseViewModel() {
    private val mProfileRepository by lazy {
        ProfileRepository()
    }
    private val mParentalControlRepository by lazy {
        ParentControlRepository()
    }


    val mProfileApiResponseLiveData = MutableLiveData<ProfileApiResponseBean>()
    val mPinEnableLiveData = MutableLiveData<Boolean>()

    val mDisablePinLiveData = MutableLiveData<String>()

    fun checkPinEnable() {
        request({
            mProfileRepository.getUserProfile()
        }, {
            mProfileApiResponseLiveData.value = it
            // This field repeats the flag from the profile posted above, so observers can watch
            // just the boolean.
            mPinEnableLiveData.value = it.is_pin_enabled
        }, complete = { mShowLoadingLiveData.value = false }
        )
    }

    fun disablePin() {
        request({
            mParentalControlRepository.disablePin()
        }, {
            // Only the message is exposed, so observers receive text and not a success flag.
            mDisablePinLiveData.value = it.message
        })
    }


}
