/*
 * Detects which partner build the app runs on and sets global configuration to match. initVariant
 * tries the helpers in a fixed order (First Media, TRV, Usee, MPS, VNT), keeps the first whose
 * isPartnerValid returns true, and otherwise falls back to the public helper. Every choice goes
 * through setVariant, which also writes the AppConfig platform id and login flag. Until
 * initVariant runs, variant reads PUBLIC and mVariantImplHelper is null. The seamless-login flag
 * is stored in MMKV rather than in memory.
 */
package com.drarevik.module_mola_api.partnerHelper

import com.drarevik.module_base.config.AppConfig
import com.drarevik.module_base.utils.MmkvUtil

object PartnerHelper {

    var mVariantImplHelper: IVariantHelper? = null

    private var mVariant: Variant = Variant.PUBLIC

    val variant: Variant
        get() = mVariant

    /**
     * The explicit JVM names stop these Java-callable accessors from clashing with the getters and
     * setters Kotlin generates for the properties.
     */
    @JvmName("variantOf") fun getVariant(): Variant = variant

    var isSeamlessLogin: Boolean?
        get() = MmkvUtil.decodeBoolean(KEY_SEAMLESS_LOGIN)
        set(value) {
            MmkvUtil.encode(KEY_SEAMLESS_LOGIN, value)
        }

    @JvmName("isSeamlessLoginOf") fun isSeamlessLogin(): Boolean? = isSeamlessLogin

    @JvmName("setSeamlessLoginOf") fun setSeamlessLogin(value: Boolean?) { isSeamlessLogin = value }

    /**
     * The order matters. A device that satisfies several helpers gets the earliest one, and each
     * check runs its side effects, such as TRV reading system properties or MPS saving its matched
     * device.
     */
    fun initVariant() {

        FirstMediaImplHelper().apply {
            if (isPartnerValid()) {
                setVariant(Variant.FIRST_MEDIA)
                mVariantImplHelper = this
                return@initVariant
            }
        }

        TRVImplHelper().apply {
            if (isPartnerValid()) {
                setVariant(Variant.TRV)
                mVariantImplHelper = this
                return@initVariant
            }
        }

        UseeImplHelper().apply {
            if (isPartnerValid()) {
                setVariant(Variant.USEE)
                mVariantImplHelper = this
                return@initVariant
            }
        }

        MpsImplHelper().apply {
            if (isPartnerValid()) {
                setVariant(Variant.MPS)
                mVariantImplHelper = this
                return@initVariant
            }
        }

        VntImplHelper().apply {
            if (isPartnerValid()) {
                setVariant(Variant.VNT)
                mVariantImplHelper = this
                return@initVariant
            }
        }

        // PUBLIC is set explicitly, so calling initVariant again after a failed match also resets
        // AppConfig.
        setVariant(Variant.PUBLIC)
        PublicImplHelper().apply {
            mVariantImplHelper = this
        }
    }

    private fun setVariant(variant: Variant) {
        mVariant = variant
        initConstantsProduct(mVariant)
    }

    private fun initConstantsProduct(variant: Variant) {
        // USEE gets platform id 6 and FIRST_MEDIA gets 36. TRV, MPS and every variant handled by
        // else use 35. Only the else branch turns user login on.
        when (variant) {
            Variant.TRV -> {
                AppConfig.PLATFORM_ID = 35
                AppConfig.FEATURE_USER_LOGIN = false
            }
            Variant.USEE -> {
                AppConfig.PLATFORM_ID = 6
                AppConfig.FEATURE_USER_LOGIN = false
            }
            Variant.FIRST_MEDIA -> {
                AppConfig.PLATFORM_ID = 36
                AppConfig.FEATURE_USER_LOGIN = false
            }
            Variant.MPS -> {
                AppConfig.PLATFORM_ID = 35
                AppConfig.FEATURE_USER_LOGIN = false
            }
            else -> {
                AppConfig.PLATFORM_ID = 35
                AppConfig.FEATURE_USER_LOGIN = true
            }
        }
    }

    const val KEY_SEAMLESS_LOGIN = "key_seamless_login"
}
