/*
 * Backs the parental-control screens: it loads age ratings alongside the user's profile, saves a
 * chosen rating, and creates, verifies or changes a parent PIN. Each action runs repository calls
 * through the base request helpers and posts its outcome to a LiveData field the UI observes.
 * Changing a PIN is chained: the old PIN is verified first, and the new PIN is saved only when
 * verification passes.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData

import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_mola_api.parentcontrol.AgeRatingRequest
import com.drarevik.module_mola_api.parentcontrol.ParentControlBean
import com.drarevik.module_mola_api.parentcontrol.ParentControlRepository
import com.drarevik.module_mola_api.parentcontrol.ParentPinRequest
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.request.CheckEmailRequest
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean

class ParentControlViewModel : BaseViewModel() {
    private val mParentControlRepository: ParentControlRepository by lazy { ParentControlRepository() }
    private val mProfileRepository: ProfileRepository by lazy { ProfileRepository() }
    val mParentControlRatingLiveData: MutableLiveData<ParentControlBean> = MutableLiveData()
    val mCreateAgeData = MutableLiveData<Boolean>()
    val mCreateParentPin = MutableLiveData<Boolean>()
    val mParentPinChangeData = MutableLiveData<Boolean>()
    val mVerifyPinLiveData = MutableLiveData<Boolean>()
    var defaultSelectedCount: Int = 0

    fun getAgeRatingData() {
        requestZip({ mParentControlRepository.getAgeRatingData() },
            { mProfileRepository.getUserProfile() }, success = {
                // Results arrive in the order the requests were passed
                val listMaturity = it[0] as ParentControlBean
                val profile = it[1] as ProfileApiResponseBean
                listMaturity.forEach {
                    // A rating is preselected when its minimum age is at or below the profile's
                    // min_age; with a profile min_age of 13, ratings of 0 and 13 are selected and
                    // 18 is not.
                    if (it.min_age.toInt() <= profile.min_age) it.isSelected = true
                }

                if (listMaturity.size > 1) {
                    // Sorting happens after marking, so observers receive the list highest age
                    // first, such as 18, 13, 0.
                    listMaturity.sortByDescending { it.min_age.toInt() }
                }

                mParentControlRatingLiveData.value = listMaturity
            })
    }

    fun createAgeRating(item: AgeRatingRequest) {
        request({ mParentControlRepository.updateAgeRating(item) },
            {
                mCreateAgeData.value = true
            })
    }

    fun createPin(pin: String) {
        request({ mParentControlRepository.setPin(ParentPinRequest(pin)) },
            {
                mCreateParentPin.value = true
            })
    }

    fun sendOtpForChangePin() {
        request({
            // Both the stored profile and its email are force-unwrapped, so a profile must already
            // be loaded or this throws NullPointerException.
            mProfileRepository.sentOtpForChangePin(CheckEmailRequest(ProfileRepository.profile!!.email!!))
        })
    }

    fun changePin(oldPin: String, newPin: String) {
        request({ mParentControlRepository.verifyPin(ParentPinRequest(oldPin)) },
            {
                // Only a failed verification is posted to mVerifyPinLiveData; on success the new
                // PIN is saved and mParentPinChangeData signals completion instead.
                if (it.verified) {
                    setPin(newPin)
                } else {
                    mVerifyPinLiveData.value = it.verified
                }
            })
    }

    private fun setPin(newPin: String) {
        request({ mParentControlRepository.setPin(ParentPinRequest(newPin)) },
            {
                mParentPinChangeData.value = true
            })
    }
}
