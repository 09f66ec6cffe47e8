/*
 * Exposes app-wide configuration and device or subscription state through static accessors.
 * Parameters are fetched with getAppParams, stored in AppViewModel through setAppParam, and then
 * read back by the companion getters. Those getters walk the nested nullable response and fall
 * back to fixed defaults when anything is missing. Until setAppParam has stored a bean, every
 * getter returns its default. The Polytron model lives in MmkvUtil storage, while the partner ID,
 * VNT model and subscription flags live in AppViewModel.
 */
package com.drarevik.module_mola_api.config

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.utils.MmkvUtil
import com.drarevik.module_mola_api.AppViewModel
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.profile.response.MpsPartnerIdResp

class ConfigRepository {

    /**
     * Storage keys for MmkvUtil.
     */
    object Key {
        const val KEY_MPS_PARTNER_ID = "key_mps_partner_id"
        const val KEY_MPS_POLYTRON_MODEL = "key_mps_polytron_model"
    }

    /**
     * Only performs the request and does not store the result, so callers must pass it to
     * setAppParam before the companion getters reflect it.
     */
    suspend fun getAppParams(): AppParamBean {
        return MolaHttpClient.apiService.getAppParam()
    }

    companion object {

        /**
         * Fallbacks used when no params are stored or the field is null; they match the defaults
         * noted in AttributesX.
         */
        private const val DEFAULT_RATING_DURATION_ON_VIDEO = 5
        private const val DEFAULT_RATING_SLATE_COUNTDOWN = 5
        fun getAppParam(): AppParamBean? {
            return AppViewModel.getAppParams()
        }

        fun setAppParam(appParam: AppParamBean?) {
            AppViewModel.setAppParams(appParam)
        }

        fun getAppCountryId(): String? {
            return getAppParam()?.data?.attributes?.countryId
        }

        /**
         * Prefers a positive min_legal_age, then a positive min_rating_age, else 21; zero or
         * negative values count as unset. Example: min_legal_age 0 and min_rating_age 18 give 18,
         * and both null give 21.
         */
        fun getAppLegalAge(): Int {
            var legalAge = 21
            getAppParam()?.let {
                val min_legal_age = it.data?.attributes?.response?.attributes?.min_legal_age
                val min_rating_age =
                    it.data?.attributes?.response?.attributes?.min_rating_age
                if (min_legal_age != null && min_legal_age > 0)
                    legalAge = min_legal_age
                else if (min_rating_age != null && min_rating_age > 0)
                    legalAge = min_rating_age
            }
            return legalAge
        }

        /**
         * Only null falls back to the default; a stored 0 or negative value is returned unchanged,
         * unlike getAppLegalAge.
         */
        val ratingDurationOnVideo: Int get() {
            getAppParam()?.let {
                val rating_duration_on_video =
                    it.data?.attributes?.response?.attributes?.rating_duration_on_video
                return rating_duration_on_video ?: DEFAULT_RATING_DURATION_ON_VIDEO
            }
            return DEFAULT_RATING_DURATION_ON_VIDEO
        }

        /**
         * Same fallback rule as ratingDurationOnVideo, using DEFAULT_RATING_SLATE_COUNTDOWN.
         */
        val ratingSlateCountdown: Int get() {
            getAppParam()?.let {
                val rating_slate_count_down =
                    it.data?.attributes?.response?.attributes?.rating_slate_count_down
                return rating_slate_count_down ?: DEFAULT_RATING_SLATE_COUNTDOWN
            }
            return DEFAULT_RATING_SLATE_COUNTDOWN
        }

        /**
         * Returns 0 when the params or the field are missing.
         */
        val skipRatingSlateOnSecond: Int get() {
            getAppParam()?.let {
                val skip_rating_slate_on_second =
                    it.data?.attributes?.response?.attributes?.skip_rating_slate_on_second
                return skip_rating_slate_on_second ?: 0
            }
            return 0
        }

        /**
         * Returns false when unset, so skipping stays off unless the stored params enable it.
         */
        val skipRatingSlateEnable: Boolean get() {
            getAppParam()?.let {
                val skip_rating_slate_enable =
                    it.data?.attributes?.response?.attributes?.skip_rating_slate_enable
                return skip_rating_slate_enable ?: false
            }
            return false
        }

        /**
         * Held in AppViewModel rather than in MmkvUtil storage.
         */
        fun getMpsPartnerId(): MpsPartnerIdResp? {
            return AppViewModel.getMpsPartnerId()
        }

        fun setMpsPartnerId(mpsPartnerIdResp: MpsPartnerIdResp?) {
            AppViewModel.setMpsPartnerId(mpsPartnerIdResp)
        }

        /**
         * Decoded from MmkvUtil on every access under KEY_MPS_POLYTRON_MODEL, the same key that
         * setMpsPolytronModel writes.
         */
        val mpsPolytronModel: MpsPartnerIdResp? get() {
            return MmkvUtil.decodeParcelable(
                Key.KEY_MPS_POLYTRON_MODEL,
                MpsPartnerIdResp::class.java
            )
        }

        fun setMpsPolytronModel(mpsPartnerIdResp: MpsPartnerIdResp?) {
            MmkvUtil.encode(Key.KEY_MPS_POLYTRON_MODEL, mpsPartnerIdResp)
        }

        fun setUseeSubsSuccess(successful: Boolean) {
            AppViewModel.setUseeSubsSuccess(successful)
        }

        /**
         * Returns the LiveData that setUseeSubsSuccess updates, so observers see each new result.
         */
        fun getUseeSubsSuccess(): MutableLiveData<Boolean> {
            return AppViewModel.getUseeSubsSuccess()
        }

        fun getVntModelNumber(): MpsPartnerIdResp? {
            return AppViewModel.getVntModelNumber()
        }

        fun setVntModelNumber(mpsPartnerIdResp: MpsPartnerIdResp?) {
            AppViewModel.setVntModelNumber(mpsPartnerIdResp)
        }

        /**
         * Assigns LiveData.value directly, which Android only allows on the main thread.
         */
        fun setUseeStopSubsSuccess(successful: Boolean) {
            AppViewModel.appViewModelInstance.useeStopSubsSuccessLiveData.value = successful
        }

        /**
         * Same LiveData instance that setUseeStopSubsSuccess writes.
         */
        fun getUseeStopSubsLiveData(): MutableLiveData<Boolean> {
            return AppViewModel.appViewModelInstance.useeStopSubsSuccessLiveData
        }
    }


}
