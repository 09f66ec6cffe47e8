/*
 * Wraps the AppsFlyer SDK behind one lazily created shared instance. init must run once, with
 * BaseAppInit.mApplication already set: it turns off IMEI collection, initialises the SDK,
 * attaches fixed extra data and the profile's user id if there is one, starts the SDK, and sets
 * debug logging. After that, sendEvent turns each AppsFlyerData implementation into an event name
 * and a parameter map and logs it. Every SDK callback here only writes a debug line; no result is
 * stored or retried.
 */
package com.drarevik.module_mola_api.analyze.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.config.DebugConfig
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerAddToFavoriteData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerContentViewData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerEvent
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerListViewData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerLoginData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerMediaMinutesData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerMediaPlayData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerRegistrationData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerSearchData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerSubscribeData
import com.drarevik.module_mola_api.profile.ProfileRepository

class AppsFlyerServer {
    companion object {
        /**
         * 单例，首次访问时同步懒加载
         */
        val instance: AppsFlyerServer by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            AppsFlyerServer()
        }

        /**
         * On the JVM, the property's getter is already named getInstance, so without this rename
         * the two declarations would clash. Java callers use instanceOf instead.
         */
        @JvmName("instanceOf") fun getInstance(): AppsFlyerServer = instance
    }

    /**
     * The SDK's init is called before start, and setAdditionalData and setCustomerUserId run
     * between them so that start already has them.
     */
    fun init(){
        // Don't collect IMEI
        AppsFlyerLib.getInstance().setCollectIMEI(false)

        // The conversion and attribution callbacks only log their payloads; nothing is kept, so no
        // other code can read them.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", object: AppsFlyerConversionListener{
            override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
                LogUtils.d(LogUtilsExt.getClassSimpleName(this), "onConversionDataSuccess() called with: p0 = $p0")
            }

            override fun onConversionDataFail(p0: String?) {
                LogUtils.d(LogUtilsExt.getClassSimpleName(this), "onConversionDataFail() called with: p0 = $p0")
            }

            override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
                LogUtils.d(LogUtilsExt.getClassSimpleName(this), "onAppOpenAttribution() called with: p0 = $p0")
            }

            override fun onAttributionFailure(p0: String?) {
                LogUtils.d(LogUtilsExt.getClassSimpleName(this), "onAttributionFailure() called with: p0 = $p0")
            }

        }, BaseAppInit.mApplication)


        // These three fixed values are sent as additional data.
        AppsFlyerLib.getInstance().setAdditionalData(mapOf("client" to "app-androidtv", "platformId" to 35, "env" to "proPublic"))
        // The customer user id is set only if a profile exists when init runs; a null profile
        // skips the call.
        ProfileRepository.profile?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it.userId)
        }

        LogUtils.d(LogUtilsExt.getClassSimpleName(AppsFlyerLib.getInstance()), "AppsFlyerLib.getInstance().start()...")
        // The start result only reaches the log, so a failed start does not stop later sendEvent
        // calls.
        AppsFlyerLib.getInstance().start(BaseAppInit.mApplication, "YOUR_APPSFLYER_DEV_KEY", object: AppsFlyerRequestListener{
            override fun onSuccess() {
                LogUtils.d(LogUtilsExt.getClassSimpleName(this), "AppsFlyerLib.getInstance().start() success")
            }

            override fun onError(p0: Int, p1: String) {
                LogUtils.d(LogUtilsExt.getClassSimpleName(this), "AppsFlyerLib.getInstance().start() onError $p0, $p1")

            }

        })

        // The SDK's debug logging follows DebugConfig.isDebug.
        AppsFlyerLib.getInstance().setDebugLog(DebugConfig.isDebug)

        // Logs the device's AppsFlyer UID as reported by the SDK at this point.
        LogUtils.d(LogUtilsExt.getClassSimpleName(this), "AppsFlyerLib.getAppsFlyerUID() ${AppsFlyerLib.getInstance().getAppsFlyerUID(BaseAppInit.mApplication)}")
    }

    fun sendEvent(data: AppsFlyerData) {
        // The runtime class picks the event name, for example AppsFlyerSearchData gives
        // "af_search". Any implementation not listed here falls to the else branch and is sent as
        // "af_login".
        val eventValue =
            when (data) {
                is AppsFlyerRegistrationData -> {
                    AppsFlyerEvent.AF_COMPLETE_REGISTRATION_EVENT.VALUE
                }
                is AppsFlyerLoginData -> {
                    AppsFlyerEvent.AF_LOGIN_EVENT.VALUE
                }
                is AppsFlyerSubscribeData -> {
                    AppsFlyerEvent.AF_SUBSCRIBE_EVENT.VALUE
                }
                is AppsFlyerMediaPlayData -> {
                    AppsFlyerEvent.AF_MEDIA_PLAY_EVENT.VALUE
                }
                is AppsFlyerMediaMinutesData -> {
                    AppsFlyerEvent.AF_MEDIA_MINUTES_EVENT.VALUE
                }
                is AppsFlyerSearchData -> {
                    AppsFlyerEvent.AF_SEARCH_EVENT.VALUE
                }
                is AppsFlyerContentViewData -> {
                    AppsFlyerEvent.AF_CONTENT_VIEW_EVENT.VALUE
                }
                is AppsFlyerListViewData -> {
                    AppsFlyerEvent.AF_LIST_VIEW_EVENT.VALUE
                }
                is AppsFlyerAddToFavoriteData -> {
                    AppsFlyerEvent.AF_ADD_TO_FAVORITE.VALUE
                }
                else -> AppsFlyerEvent.AF_LOGIN_EVENT.VALUE
            }

        // Each getData call builds a new map from the object's constructor values.
        val eventValueMap = data.getData()
        LogUtils.d(LogUtilsExt.getClassSimpleName(this), "AppsFlyer sending 1: $eventValueMap")
        // An empty map sends nothing. None of the shown implementations can trigger this, because
        // each adds at least one key, and empty-string values still count as entries.
        if (eventValueMap.isEmpty()) {
            return
        }

        // The cast is a plain upcast, because Kotlin's Map is covariant in its value type.
        AppsFlyerLib.getInstance().logEvent(
            BaseAppInit.mApplication,
            eventValue,
            eventValueMap as Map<String, Any>,
            object : AppsFlyerRequestListener {
                // Success is only logged, using the event name captured from the enclosing call.
                override fun onSuccess() {
                    LogUtils.d(LogUtilsExt.getClassSimpleName(this), "AppsFlyer $eventValue Successfully")
                }

                // Failures are logged with the SDK error code and text and are not retried.
                override fun onError(errorCode: Int, errorDesc: String) {
                    LogUtils.d(LogUtilsExt.getClassSimpleName(this),
                        "AppsFlyer $eventValue failed to be sent: " + "Error code: " + errorCode + " " + "Error description: " + errorDesc
                    )
                }
            })
    }
}
