/*
 * Checks a parent-control PIN through the parent-control repository and publishes whether it
 * matched in mVerifyData. It also asks the profile repository to send an OTP for changing that
 * PIN.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.parentcontrol.ParentControlRepository
import com.drarevik.module_mola_api.parentcontrol.ParentPinRequest
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.request.CheckEmailRequest

class ConfirmPinViewModel : BaseViewModel() {

    private val mParentControlRepository by lazy { ParentControlRepository() }
    private val mProfileRepository by lazy { ProfileRepository() }
    /**
     * Observers get the verified flag from each verifyPin reply.
     */
    val mVerifyData = MutableLiveData<Boolean>()

    fun verifyPin(pin: String) {
        request({
            mParentControlRepository.verifyPin(ParentPinRequest(pin))
        }, {
            mVerifyData.value = it.verified
        })
    }

    fun sendOtpForChangePin() {
        request({
            // Both the stored profile and its email must be non-null here, since the !! operators
            // throw a NullPointerException otherwise. No success callback is passed, so nothing is
            // published from this call.
            mProfileRepository.sentOtpForChangePin(
                CheckEmailRequest(ProfileRepository.profile!!.email!!)
            )
        })
    }
}
