/*
 * Keeps app-wide state in one shared AppViewModel, taken lazily from the app's view-model provider
 * and reached through the companion's static-style getters and setters. The profile is backed by
 * MMKV under "KEY_USER_INFO": it is restored on first access and written back by setProfile. The
 * language lives only in MMKV under "LANGUAGE" and has no LiveData. All other values exist only in
 * memory for the process. Setters assign LiveData.value, so they must run on the main thread.
 */
package com.drarevik.module_mola_api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hjq.language.MultiLanguages
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.utils.MmkvUtil
import com.drarevik.module_mola_api.config.AppParamBean
import com.drarevik.module_mola_api.language.LocaleUtils
import com.drarevik.module_mola_api.profile.ProfileBean
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem
import com.drarevik.module_mola_api.profile.response.MpsPartnerIdResp

class AppViewModel : BaseViewModel() {
    /**
     * Only setProfile keeps this in step with storage; assigning profile.value directly skips
     * persistence.
     */
    var profile = MutableLiveData<ProfileBean>()
    var appParams = MutableLiveData<AppParamBean>()
    var subscriptionStatus = MutableLiveData<Boolean>()
    var favouriteLiveData = MutableLiveData<Pair<String, Boolean>>()
    var continueWatchLiveData = MutableLiveData<String>()
    var reminderLiveData = MutableLiveData<Pair<String, Boolean>>()
    var MpsPartnerIdLiveData = MutableLiveData<MpsPartnerIdResp>()

    var useeSubsSuccessLiveData = MutableLiveData<Boolean>()
    var useeStopSubsSuccessLiveData = MutableLiveData<Boolean>()
    var vntModelNumberLiveData = MutableLiveData<MpsPartnerIdResp>()

    companion object {

        // The first access seeds profile from storage, so getProfile returns the saved user after
        // a restart even before any setter runs.
        val appViewModelInstance: AppViewModel by lazy {
            BaseAppInit.instance.getAppViewModelProvider().get(AppViewModel::class.java).apply {
                this.profile.value =
                    MmkvUtil.decodeParcelable("KEY_USER_INFO", ProfileBean::class.java)
            }
        }

        // A null argument removes the stored key, so the next launch starts with no profile.
        fun setProfile(profileBean: ProfileBean?) {
            if (profileBean != null) {
                MmkvUtil.encode("KEY_USER_INFO", profileBean)
            } else {
                MmkvUtil.removeKey("KEY_USER_INFO")
            }
            appViewModelInstance.profile.value = profileBean
        }

        fun getProfile(): ProfileBean? = appViewModelInstance.profile.value

        // The property's generated getter already has the JVM name getAppViewModelInstance, so
        // this function needs a different JVM name to compile.
        @JvmName("appViewModelInstanceOf") fun getAppViewModelInstance(): AppViewModel = appViewModelInstance

        fun setAppParams(appParams: AppParamBean?) {
            appViewModelInstance.appParams.value = appParams
        }

        fun getAppParams(): AppParamBean? = appViewModelInstance.appParams.value

        // Returns the LiveData rather than its value, so callers can observe later changes.
        fun getSubscriptionStatus(): LiveData<Boolean> =
            appViewModelInstance.subscriptionStatus

        fun setSubscriptionStatus(status: Boolean) {
            appViewModelInstance.subscriptionStatus.value = status
        }

        fun setFavourite(pair: Pair<String, Boolean>?) {
            appViewModelInstance.favouriteLiveData.value = pair
        }

        fun getFavourite() = appViewModelInstance.favouriteLiveData.value

        fun setContinueWatch(contentId: String?) {
            appViewModelInstance.continueWatchLiveData.value = contentId
        }

        // Returns the stored language when present. Otherwise it maps the system language to a
        // code: for example "id" becomes "in", and an unlisted one such as "fr" falls back to
        // "en". It then applies the locale and saves the result, so this branch runs only until a
        // value is stored.
        fun getLanguage(): LanguageBeanItem = MmkvUtil.decodeParcelable("LANGUAGE", LanguageBeanItem::class.java) ?: run {
            // Nothing stored yet: derive the language from the system setting
            val systemLanguage = MultiLanguages.getSystemLanguage().language
            val currentLanguage = when (systemLanguage) {
                "zh" -> "zh"
                "ms" -> "ms"
                "it" -> "it"
                "id" -> "in"
                "en" -> "en"
                else -> {
                    "en"
                }
            }
            // For "id" the key stays "id" while the code is "in"; for every other language the key
            // equals the code.
            val languageKey = if (systemLanguage == "id") systemLanguage else currentLanguage
            val application = BaseAppInit.mApplication
            // The locale is taken from the raw system language, not from the mapped code.
            MultiLanguages.setAppLanguage(
                application,
                LocaleUtils.getLocale(systemLanguage)
            )
            LanguageBeanItem(null, currentLanguage, null, languageKey).apply {
                setLanguage(this)
            }
        }

        fun setLanguage(language: LanguageBeanItem) {
            MmkvUtil.encode("LANGUAGE", language)
        }

        fun setMpsPartnerId(mpsPartnerIdResp: MpsPartnerIdResp?) {
            appViewModelInstance.MpsPartnerIdLiveData.value = mpsPartnerIdResp
        }

        fun getMpsPartnerId() = appViewModelInstance.MpsPartnerIdLiveData.value

        fun setUseeSubsSuccess(successful: Boolean) {
            appViewModelInstance.useeSubsSuccessLiveData.value = (successful)
        }

        // The mutable LiveData is handed out, so callers can also post values to it.
        fun getUseeSubsSuccess(): MutableLiveData<Boolean> =
            appViewModelInstance.useeSubsSuccessLiveData

        fun setVntModelNumber(mpsPartnerIdResp: MpsPartnerIdResp?) {
            appViewModelInstance.vntModelNumberLiveData.value = mpsPartnerIdResp
        }

        fun getVntModelNumber(): MpsPartnerIdResp? =
            appViewModelInstance.vntModelNumberLiveData.value
    }

}
