/*
 * Loads start-up data for a splash screen. checkPartnerVariant asks the profile repository for the
 * partner variant. For VNT or USEE it first gets a device or home number through that variant's
 * helper, and then calls getAppData. getAppData sends four repository calls through one requestZip
 * and spreads the indexed results. The translation goes to LiveData and is saved in the
 * background, app params go to ConfigRepository, and the update check goes to LiveData. A login
 * profile may reset settings, and loading is switched off on completion.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_mola_api.config.AppParamBean
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.language.LanguageRepository
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.UseeImplHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.partnerHelper.VntImplHelper
import com.drarevik.module_mola_api.profile.ProfileBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.sysinfo.CheckUpdateResponse
import com.drarevik.module_mola_api.sysinfo.SysInfoRepository
import com.solvatra.util.SettingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    /**
     * Each repository is built lazily on first use, and that one instance serves every later call
     * in this view model.
     */
    private val mSysInfoRepository: SysInfoRepository by lazy { SysInfoRepository() }
    private val mConfigRepository: ConfigRepository by lazy { ConfigRepository() }
    private val mLanguageRepository: LanguageRepository by lazy { LanguageRepository() }
    private val mProfileRepository: ProfileRepository by lazy { ProfileRepository() }

    val mCheckUpdateLiveData = MutableLiveData<CheckUpdateResponse>()
    val mLanguageTranslationLiveData = MutableLiveData<Any?>()

    fun checkPartnerVariant() {
        request({
            mProfileRepository.checkPartnerVariant("public")
        }, {
            // The variant is read only in the success callback, and for VNT and USEE getAppData
            // runs from the helper's callback, so app data loads only after that number lookup.
            if (PartnerHelper.variant == Variant.VNT) {
                VntImplHelper().getVNTDeviceNumber {
                    getAppData()
                }
            } else if (PartnerHelper.variant == Variant.USEE) {
                UseeImplHelper().getUseeIndiHomeNumber {
                    getAppData()
                }
            } else {
                getAppData()
            }
        })
    }

    private fun getAppData() {
        requestZip(
            {
                mLanguageRepository.getLanguageTranslation()
            },
            {
                mConfigRepository.getAppParams()
            },
            {
                mSysInfoRepository.checkUpdate()
            },
            {
                // The list passed to success is indexed 0 to 3 in the order of these four lambdas,
                // so reordering them breaks the casts below.
                mProfileRepository.seamLogin()
            },
            success = {
                // results arrive in the order of the requests above
                val appParam = it[0]
                ConfigRepository.setAppParam(it[1] as AppParamBean)
                mCheckUpdateLiveData.value = it[2] as CheckUpdateResponse
                mLanguageTranslationLiveData.value = appParam
                saveLanguageTranslation(appParam)
                it[3].let { value ->
                    if (value != Unit) {
                        (value as ProfileBean).let { bean ->
                            if (!bean.accessToken.isNullOrEmpty()) {
                                // A non-empty access token from seamLogin triggers a settings
                                // reset; a Unit result is skipped before the ProfileBean cast.
                                SettingUtils.resetSettings()
                            }
                        }
                    }
                }
            },
            complete = {
                mShowLoadingLiveData.value = false
            }
        )
    }

    /**
     * Saves on Dispatchers.IO inside viewModelScope, so the write is cancelled if the view model
     * is cleared before it finishes.
     */
    private fun saveLanguageTranslation(it: Any) {
        viewModelScope.launch(Dispatchers.IO) {
            mLanguageRepository.saveLanguageTranslation(it)
        }
    }
}
