/*
 * Runs a device-pairing login through ProfileRepository and reports results through LiveData.
 * getActivationCode publishes a fresh code, or sets the error flag on failure. checkLoginPair then
 * polls that code until it yields an access token, and seamLogin attempts a direct login. Both
 * paths publish the profile and reset settings once a token arrives. After a 404, polling stops
 * until checkLoginPair is called again with the new code.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.profile.ProfileBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.ActivationCodeResponse
import com.solvatra.util.SettingUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class LoginPairViewModel : BaseViewModel() {

    private val mProfileRepository: ProfileRepository by lazy { ProfileRepository() }

    val mActivationCodeLiveData = MutableLiveData<ActivationCodeResponse>()
    val mIsErrorGetCodeLiveData = MutableLiveData<Boolean>()
    val mProfileLiveData = MutableLiveData<ProfileBean>()
    var jobCheckCode: Job? = null

    companion object {
        /**
         * Milliseconds, as passed to delay between polls.
         */
        const val INTERVAL_CHECK_CODE = 5000L
    }

    fun getActivationCode() {
        request(block = {
            mProfileRepository.getActivationCode("public")
        }, success = {
            mActivationCodeLiveData.value = it
        }, error = { _: ApiException ->
            mIsErrorGetCodeLiveData.value = true
        })
    }

    // Polls the code until a profile with an access token comes back; a 404 requests a new code.
    fun checkLoginPair(activationCode: String) {
        // Keeps a single poll loop alive when a new code replaces the old one.
        jobCheckCode?.cancel()
        jobCheckCode = request(block = {
            mProfileRepository.checkActivationCode(activationCode)
        }, success = {
            when {
                it.accessToken.isNullOrEmpty() -> {
                    // A missing token means pairing is not confirmed yet, so it waits 5000 ms and
                    // re-enters, which stores a fresh request in jobCheckCode.
                    delay(INTERVAL_CHECK_CODE)
                    checkLoginPair(activationCode)
                }
                else -> {
                    mProfileLiveData.value = it
                    SettingUtils.resetSettings()
                }
            }
        }, error = {
            when (it.errCode) {
                // Treated as an expired code: a new one is fetched and published, and this loop
                // ends here.
                404 -> getActivationCode()
                else -> {
                    // Any other error code retries the same code after the same delay, so polling
                    // continues through repeated failures.
                    delay(INTERVAL_CHECK_CODE)
                    checkLoginPair(activationCode)
                }
            }
        })
    }

    fun seamLogin() {
        request(block = { mProfileRepository.seamLogin() },
            success = {
                when {
                    it.accessToken.isNullOrEmpty() -> {
                        // Without a token, the server's error text is shown and no profile is
                        // published.
                        ToastUtils.showShort(it.error)
                    }
                    else -> {
                        mProfileLiveData.value = it
                        SettingUtils.resetSettings()
                    }
                }
            },
            complete = {
                mShowLoadingLiveData.value = false
            })
    }
}
