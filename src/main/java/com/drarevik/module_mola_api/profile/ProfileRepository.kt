/*
 * Manages the user's account and session by combining Firebase authentication, the Mola HTTP API
 * and the profile, subscription and language state held in AppViewModel. The companion object
 * reads and writes that shared state, and every instance method that logs in passes its result
 * through setProfile. There are three ways to log in: email and password through Firebase,
 * seamless partner login keyed by device identifiers, and activation-code pairing. Each one builds
 * or receives a ProfileBean, stores it, and updates PartnerHelper's seamless-login flag. seamLogin
 * picks its identifiers from the variant held by PartnerHelper, and checkPartnerVariant
 * initialises that variant after it has stored the MPS model and partner-id config.
 */
package com.drarevik.module_mola_api.profile

import android.os.Build
import androidx.lifecycle.LiveData
import com.appsflyer.AppsFlyerLib
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.utils.DeviceUtil
import com.drarevik.module_base.utils.ExceptionUtil.parseHttpErrorResponseBean
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.AppViewModel
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.analyze.sentry.LoginMethod
import com.drarevik.module_mola_api.analyze.sentry.SentryEventName
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.firebase.FirebaseAuthRepository
import com.drarevik.module_mola_api.parentcontrol.ChangePinRequest
import com.drarevik.module_mola_api.parentcontrol.ParentControlVerifyBean
import com.drarevik.module_mola_api.partnerHelper.MpsImplHelper
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.TRVImplHelper
import com.drarevik.module_mola_api.partnerHelper.UseeImplHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.partnerHelper.VntImplHelper
import com.drarevik.module_mola_api.profile.request.CheckCodeRequest
import com.drarevik.module_mola_api.profile.request.CheckEmailRequest
import com.drarevik.module_mola_api.profile.request.EditAccountRequest
import com.drarevik.module_mola_api.profile.request.LoginRequest
import com.drarevik.module_mola_api.profile.request.OtpVerifyRequest
import com.drarevik.module_mola_api.profile.request.RefreshTokenRequest
import com.drarevik.module_mola_api.profile.request.UnlinkDeviceRequest
import com.drarevik.module_mola_api.profile.response.ActivationCodeResponse
import com.drarevik.module_mola_api.profile.response.DeviceResponse
import com.drarevik.module_mola_api.profile.response.EmailResponse
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem
import com.drarevik.module_mola_api.profile.response.MpsLinkResponse
import com.drarevik.module_mola_api.profile.response.MpsPartnerIdResp
import com.drarevik.module_mola_api.profile.response.OtpVerifyResponse
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.drarevik.module_mola_api.profile.response.RefreshTokenResponse
import com.drarevik.module_mola_api.profile.response.toProfileBean
import com.drarevik.module_mola_api.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRepository {

    companion object {
        /**
         * 用户信息
         */
        val profile: ProfileBean?
            get() {
                // Reads AppViewModel again on every access, so the value always reflects the
                // latest stored profile.
                return AppViewModel.getProfile()
            }

        /**
         * The property profile already compiles to a JVM getter named getProfile, so this function
         * needs a different JVM name to avoid a signature clash.
         */
        @JvmName("profileOf") fun getProfile(): ProfileBean? = profile

        /**
         * 是否登录
         */
        fun isLogin(): Boolean {
            // A null profile or a null or empty access token both count as logged out.
            return !profile?.accessToken.isNullOrEmpty()
        }

        /**
         * 是否订阅过
         */
        fun getSubscriptionStatus(): LiveData<Boolean> {
            return AppViewModel.getSubscriptionStatus()
        }

        fun setSubscriptionStatus(status: Boolean) {
            AppViewModel.setSubscriptionStatus(status)
        }

        /**
         * 用户信息 livedata
         */
        val profileLiveData: LiveData<ProfileBean> @JvmName("profileLiveData") get() = getProfileLiveData()

        fun getProfileLiveData(): LiveData<ProfileBean> {
            return AppViewModel.getAppViewModelInstance().profile
        }

        /**
         * 用户 token
         */
        fun getAccessToken(): String? {
            // Returns null while the LiveData holds no value yet, even if a profile exists
            // elsewhere.
            return getProfileLiveData().value?.accessToken
        }

        /**
         * 设置用户信息
         */
        fun setProfile(profileBean: ProfileBean?) {
            // Null passes through and clears the stored profile. A non-null profile with an empty
            // token is dropped without any change, so ProfileBean(accessToken = "") leaves the
            // stored profile as it was.
            if (profileBean != null && profileBean.accessToken.isNullOrEmpty()) return
            AppViewModel.setProfile(profileBean)
        }

        fun setLanguage(language: LanguageBeanItem) {
            AppViewModel.setLanguage(language)
        }

        fun getLanguage(): LanguageBeanItem {
            return AppViewModel.getLanguage()
        }

        /**
         * Same JvmName pattern as profile and profileLiveData, so it does not clash with
         * getLanguage.
         */
        val language: LanguageBeanItem @JvmName("language") get() = getLanguage()
    }

    /**
     * firebase 登录
     */
    private val mFirebaseAuthRepository: FirebaseAuthRepository by lazy {
        // The Firebase repository is created only when a Firebase method is first used.
        FirebaseAuthRepository()
    }

    /**
     * 用户登录
     * @param email
     * @param password
     */
    @Throws(Exception::class)
    suspend fun login(email: String?, password: String?, flavorProduct: String?): ProfileBean {
        // getOrThrow turns a failed Result into a thrown exception, so a Firebase sign-in failure
        // never reaches the API login.
        val idToken = mFirebaseAuthRepository.getFirebaseToken(email.exceptNull(), password.exceptNull(), true).getOrThrow()
        // Polytron devices identify themselves by hardware serial number, and all other devices by
        // the app's unique id. getActivationCode uses the same rule.
        val deviceCode = if (DeviceUtils.isPolytronModel()) DeviceUtils.getDeviceSerialNumber().exceptNull() else DeviceUtil.getUniqueId()
        val profileBean = getProfile(deviceCode, idToken)
        // An email login is never seamless, so the flag is cleared after the profile has been
        // stored.
        PartnerHelper.setSeamlessLogin(false)
        return profileBean
    }
    /**
     * Using MPS Polytron model
     * @param flavorProduct Product flavor (e.g., adl, mps)
     */
    @Throws(Exception::class)
    suspend fun checkPartnerVariant(flavorProduct: String? = null) {
        // Handle MPS and ADL partner logic
        if (isAdlOrMpsPartner(flavorProduct) || PartnerHelper.getVariant() == Variant.PUBLIC) {
            // Retrieve and store MPS polytron model information
            val mpsModels = getMpsPolytronModel()
            // This runs only for the adl or mps flavors or the PUBLIC variant. Both network
            // results are stored before initVariant runs, and a failure in either call throws
            // before initVariant is reached.
            ConfigRepository.setMpsPolytronModel(mpsModels)
            val mpsPartnerIds = getModelNumber("device/partner_id")
            ConfigRepository.setMpsPartnerId(mpsPartnerIds)
        }
        // Runs on every path once the optional config fetch has succeeded.
        PartnerHelper.initVariant()
    }

    /**
     * Check if the product flavor is ADL or MPS
     */
    private fun isAdlOrMpsPartner(flavorProduct: String?) =
        flavorProduct == "adl" || flavorProduct == "mps"

    /**
     * Perform seamless login if conditions are met
     */
    @Throws(Exception::class)
    suspend fun seamLogin(): ProfileBean {
        // When already logged in, fetching the profile only checks the session. The response is
        // discarded and any failure is swallowed.
        if (isLogin()) {
            // Check profile validity if logged in; failures are ignored
            try {
                getUserProfile()
            } catch (e: Exception) {
            }
        }

        // The PUBLIC variant, or a session that is already logged in, returns an empty ProfileBean
        // without calling the server.
        if (shouldSkipLogin()) return ProfileBean()

        // Each of these identifiers is chosen by the current partner variant in the helpers below.
        val deviceCode = getDeviceSerialNumber()
        val providerId = getProviderId()
        val contractNo = getContractNo()

        // The flag is cleared before the attempt, so a failed login leaves it false. Only a
        // successful login sets it to true.
        PartnerHelper.setSeamlessLogin(false)
        return try {
            val profileBean = getProfile(
                deviceCode = deviceCode.exceptNull(),
                providerId = providerId,
                providerUserId = contractNo
            )
            PartnerHelper.setSeamlessLogin(true)
            profileBean
        } catch (e: Exception) {
            // Failures are turned into a toast and a ProfileBean carrying the error message, so
            // this path returns instead of throwing.
            val apiException = e.parseHttpErrorResponseBean()
            val message = apiException.errMsg
            ToastUtils.showLong("Seamless login failed: ${apiException.errCode} -- $message")
            ProfileBean(error = message)
        }
    }

    private fun shouldSkipLogin(): Boolean =
        PartnerHelper.getVariant() == Variant.PUBLIC || isLogin()

    /**
     * For example, the USEE variant sends its IndiHome number, and variants without a case fall
     * back to the device's hardware serial.
     */
    private fun getDeviceSerialNumber(): String? = when (PartnerHelper.getVariant()) {
        Variant.VNT -> VntImplHelper.vntDeviceNumber
        Variant.TRV -> TRVImplHelper.serialNumber
        Variant.USEE -> UseeImplHelper.indiHomeNumber
        else -> DeviceUtils.getDeviceSerialNumber()
    }

    /**
     * Named partners send a fixed provider string. For MPS the id comes from the detected device
     * type and may be null, and any other variant sends the device brand.
     */
    private fun getProviderId(): String? = when (PartnerHelper.getVariant()) {
        Variant.FIRST_MEDIA -> "Linknet"
        Variant.VNT -> "VNT"
        Variant.MPS -> MpsImplHelper.mpsDeviceType?.provider_id
        Variant.TRV -> "Transvision"
        Variant.USEE -> "Indihome USeeTV"
        else -> Build.BRAND
    }

    /**
     * For every variant except TRV, the contract number is the same value as the device serial
     * number.
     */
    private fun getContractNo(): String? = when (PartnerHelper.getVariant()) {
        Variant.TRV -> TRVImplHelper.deviceNumber
        else -> getDeviceSerialNumber()
    }

    /**
     * 用户登录
     * @param deviceCode
     * @param idToken
     * @param providerId
     * @param providerUserId
     */
    @Throws(Exception::class)
    private suspend fun getProfile(
        deviceCode: String?,
        idToken: String? = null,
        providerId: String? = null,
        providerUserId: String? = null
    ): ProfileBean {
        // uuid always uses the unique id, even when deviceCode holds a serial or partner number.
        // An empty advertising id is sent as null rather than as an empty string.
        val loginRequest = LoginRequest(uuid = DeviceUtil.getUniqueId(),
            manufacturer = Build.BRAND,
            platform = "AndroidTV",
            firebaseToken = idToken,
            modelName = Build.MODEL,
            deviceCode = deviceCode,
            providerId = providerId,
            providerUserId = providerUserId,
            appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(BaseAppInit.mApplication).exceptNull(),
            adid = DeviceUtil.getAdvertisingId().ifEmpty { null })
        val profileApiResponseBean = MolaHttpClient.getApiService().login(loginRequest)
        // The call succeeds only when the response has no error text. The profile is then stored,
        // and the user id becomes the AppsFlyer customer id.
        if (profileApiResponseBean.error.isNullOrEmpty()) {
            val profileBean = profileApiResponseBean.toProfileBean()
            setProfile(profileBean)
            AppsFlyerLib.getInstance().setCustomerUserId(
                profileBean.userId)
            return profileBean
        } else {
            // The server's error string becomes the exception message that callers show or log.
            throw Exception(profileApiResponseBean.error)
        }
    }


    /**
     * 发邮件,修改密码
     * @param email
     */
    suspend fun forgotPwd(email: String?): String {
        // Returns the Firebase result's value or rethrows its failure, and updateEmail and
        // verifyPwd work the same way.
        return mFirebaseAuthRepository.sendPasswordResetEmail(email.exceptNull()).getOrThrow()
    }

    suspend fun updateEmail(email: String?): String {
        return mFirebaseAuthRepository.updateEmailGetToken(email.exceptNull()).getOrThrow()
    }

    /**
     * 修改用户信息
     * @param displayName
     * @param idToken
     * @param mobileNumber
     * @param isReceive
     */
    suspend fun editAccount(
        displayName: String?,
        idToken: String?,
        mobileNumber: String?,
        isReceive: Boolean,
        accessToken: String?,
    ): ProfileBean {
        // The arguments are positional, so their order must match the EditAccountRequest
        // constructor.
        val editAccountRequest = EditAccountRequest(
            displayName.exceptNull(),
            idToken,
            isReceive,
            mobileNumber.exceptNull(),
            accessToken.exceptNull()
        )
        val profileApiResponseBean = MolaHttpClient.getApiService().editAccount(editAccountRequest)
        // The updated profile is returned without being stored, so callers must pass it to
        // setProfile themselves.
        return profileApiResponseBean.toProfileBean()
    }

    @Throws(Exception::class)
    suspend fun verifyPwd(password: String?): String {
        return mFirebaseAuthRepository.verifyPwd(password.exceptNull()).getOrThrow()
    }

    suspend fun checkEmail(email: String?): EmailResponse {
        val checkEmailRequest = CheckEmailRequest(email)
        return MolaHttpClient.getApiService().checkEmail(checkEmailRequest)
    }

    suspend fun verifyToSignUp(
        email: String?,
        password: String?,
        pin: String?
    ): OtpVerifyResponse {
        val otpVerifyRequest = OtpVerifyRequest(
            email.exceptNull(),
            password.exceptNull(),
            pin.exceptNull(),
        )
        return MolaHttpClient.getApiService().verifyOtp(otpVerifyRequest)
    }

    suspend fun getActivationCode(flavorProduct: String?): ActivationCodeResponse {
        // This request sends no Firebase token and leaves the provider fields unset, unlike login.
        val loginRequest = LoginRequest(
            uuid = DeviceUtil.getUniqueId(),
            manufacturer = Build.BRAND,
            platform = "AndroidTV",
            firebaseToken = null,
            modelName = Build.MODEL,
            deviceCode = if (DeviceUtils.isPolytronModel()) DeviceUtils.getDeviceSerialNumber()
                .exceptNull() else DeviceUtil.getUniqueId(),
        )
        return MolaHttpClient.getApiService().getActivationCode(loginRequest)
    }

    @Throws(Exception::class)
    suspend fun checkActivationCode(activationCode: String?): ProfileBean {
        val checkCodeRequest = CheckCodeRequest(activationCode)
        val activationCodeResponse =
            MolaHttpClient.getApiService().checkActivationCode(checkCodeRequest)
        // An empty or null error means success. A response without an access token is returned but
        // neither stored nor allowed to change the seamless flag.
        if (activationCodeResponse.error.isNullOrEmpty()) {
            val profileBean = activationCodeResponse.toProfileBean()
            if (profileBean.accessToken != null) {
                setProfile(profileBean)
                PartnerHelper.setSeamlessLogin(false)
            }
            return profileBean
        } else {
            // A failed pairing is reported as a LOGIN_FAILED event for the pairing login method
            // before the error is thrown.
            AnalyzeRepository.instance.sendSentryEvent(eventName = SentryEventName.LOGIN_FAILED,
                loginMethod = LoginMethod.LOGIN_WITH_PAIR,
                additionalInfo1 = activationCodeResponse.error)
            throw Exception(activationCodeResponse.error)
        }
    }

    suspend fun getUserProfile(): ProfileApiResponseBean {
        return MolaHttpClient.getApiService().getProfile()
    }

    suspend fun sentOtpForChangePin(checkEmailRequest: CheckEmailRequest): EmailResponse {
        return MolaHttpClient.getApiService().sendOtpForChangePin(checkEmailRequest)
    }

    suspend fun ChangePinForOtp(changePinRequest: ChangePinRequest): ParentControlVerifyBean {
        return MolaHttpClient.getApiService().changePinForOtp(changePinRequest)
    }

    suspend fun getAppLanguage(): List<LanguageBeanItem> {
        return MolaHttpClient.getApiService().getAppLanguage()
    }

    suspend fun refreshToken(
        email: String?, freshToken: String?
    ): RefreshTokenResponse {
        val refreshTokenRequest = RefreshTokenRequest(
            email,
            freshToken,
        )
        val refreshTokenResponse = MolaHttpClient.getApiService().refreshToken(refreshTokenRequest)
        val storedProfile = profile
        // The stored token combines type and value with one space, so tokenType "Bearer" and
        // accessToken "abc" become "Bearer abc". When no profile is stored, both assignments are
        // skipped.
        storedProfile?.accessToken = refreshTokenResponse.tokenType + " " + refreshTokenResponse.accessToken
        storedProfile?.refreshToken = refreshTokenResponse.refreshToken
        // The profile is stored on the main dispatcher. When no profile was stored, setProfile
        // receives null.
        withContext(Dispatchers.Main) {
            setProfile(storedProfile)

        }
        // The raw response is returned whether or not a stored profile was updated.
        return refreshTokenResponse
    }


    suspend fun getMpsLink(): MpsLinkResponse {
        return MolaHttpClient.getApiService().getMpsLink()
    }

    suspend fun getDeviceList(): List<DeviceResponse> {
        return MolaHttpClient.getApiService().getDeviceList()
    }

    suspend fun unlinkDevice(unlinkDeviceRequest: UnlinkDeviceRequest) {
        // The response body is discarded, and failures reach the caller as exceptions.
        MolaHttpClient.getApiService().unlinkDevice(unlinkDeviceRequest)
    }

    suspend fun getModelNumber(type: String?): MpsPartnerIdResp {
        // type is sent as given, for example "device/partner_id" as used by checkPartnerVariant.
        return MolaHttpClient.getApiService().getModelNumber(type)
    }

    suspend fun getMpsPolytronModel(): MpsPartnerIdResp {
        return MolaHttpClient.getApiService().getMpsPolytronModel()
    }


    /**
     * String constants, each equal to its own name.
     */
    object Key {
        const val KEY_USER_INFO = "KEY_USER_INFO"
        const val SUBSCRIPTIONSTATUS = "SUBSCRIPTIONSTATUS"
        const val LANGUAGE = "LANGUAGE"

        const val AUTOPLAY = "AUTOPLAY"
        const val AUTOPLAYLANG = "AUTOPLAYLANG"
        const val HISTORY = "HISTORY"
    }
}
