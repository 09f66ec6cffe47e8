/*
 * Acts as the application's own LifecycleOwner so that app-wide LiveData can be observed from here
 * without an activity. onCreate moves the registry to STARTED, initialises the base module,
 * repositories and database, then subscribes to connectivity changes and to foreground changes.
 * Both subscriptions end in handleNetworkStatus, which opens or closes NoInternetActivity
 * depending on the current top activity. getResources lazily builds and caches an MResource
 * wrapper reset to a default configuration, and attachBaseContext wraps the base context with
 * MultiLanguages before anything else runs.
 */
package com.solvatra

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.hjq.language.MultiLanguages
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.base.lifecycle.KtxAppLifeObserver
import com.drarevik.module_base.ext.ApplicationExt
import com.drarevik.module_base.ext.LogUtilsExt.logTagOuterSimpleName
import com.drarevik.module_base.languagesource.MResource
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.NetworkUtil
import com.drarevik.module_db.DbUtil
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.constant.ConstantRepository
import com.drarevik.module_mola_api.firebase.FirebaseAuthRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.activity.NoInternetActivity
import com.solvatra.activity.PlayerActivity
import com.solvatra.activity.SplashActivity
import com.solvatra.util.ConnectionWatcher

class MyApplication :  Application(), LifecycleObserver, LifecycleOwner {

    /**
     * The shown code only moves this registry to INITIALIZED and STARTED, so observers bound to
     * this owner are never removed by a DESTROYED event.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    init {
        mLifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun onCreate() {
        super.onCreate()
        // This must come before observeConnection and observeProcess, because LiveData only
        // delivers values to observers whose owner is at least STARTED; left at INITIALIZED,
        // neither callback would fire.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        BaseAppInit.instance.onCreate(this)
        ProfileRepository.getLanguage()
        FirebaseAuthRepository.initializeFirebaseApp()
        ConstantRepository.saveVersion("2.0.3.11", 202306142, "com.solvatra.public")

        AnalyzeRepository.getInstance()

        // 监听网络状态变化
        observeConnection()

        // 监听APP是否前台显示
        observeProcess()

        //数据库
        DbUtil().init(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any font scale other than exactly 1.0 calls getResources, which builds the wrapper only
        // if none is cached yet; an already cached wrapper is returned unchanged.
        if (newConfig.fontScale != 1.0f) {
            getResources()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Null until the first getResources call, then reused for every later call.
     */
    private var localResources: Resources? = null
    override fun getResources(): Resources {
        if (localResources == null) {
            // Runs setApplication and the database init on the first call, whichever of this or
            // onCreate happens first.
            BaseAppInit.setApplication(this)
            DbUtil().init(this)
            val baseResources = super.getResources()
            // The wrapper reuses the base assets and display metrics, then gets a fresh
            // Configuration after setToDefaults, so its font scale is 1.0 whatever the device
            // setting.
            localResources = MResource(baseResources!!.assets, baseResources.displayMetrics, baseResources.configuration)
            val configuration = android.content.res.Configuration()
            configuration.setToDefaults()
            localResources!!.updateConfiguration(configuration, localResources!!.displayMetrics)
            this.createConfigurationContext(configuration)
        }
        return localResources!!
    }

    private fun observeProcess() {
        // Only a true value is acted on: each return to the foreground re-checks NetworkUtil
        // directly instead of the last stored isConnected. Going to the background does nothing.
        KtxAppLifeObserver.isForeground.observe(this, object: Observer<Boolean> {
            override fun onChanged(foreground: Boolean) {
                if (foreground) {
                    val isNetAvail =  NetworkUtil.isNetworkAvailable(applicationContext)
                    LogUtils.d(logTagOuterSimpleName, "isForeground networkAvailable:$isNetAvail")
                    handleNetworkStatus(isNetAvail)
                }
            }
        })
    }

    private fun observeConnection() {
        // Each emission is stored in the companion isConnected before handleNetworkStatus runs, so
        // code that reads the flag sees the new value first.
        ConnectionWatcher(this).observe(this, object : Observer<Boolean> {
            override fun onChanged(connected: Boolean) {
                LogUtils.d(logTagOuterSimpleName, "network state :$connected",)

                // Using a static variable
                isConnected = connected
                handleNetworkStatus(connected)
            }

        })
    }

    /**
     * The parameter shadows the companion isConnected. Example: true with NoInternetActivity on
     * top finishes it. False in the foreground with another screen on top starts
     * NoInternetActivity. False with Splash, Player or NoInternetActivity on top does nothing, so
     * a second no-internet screen is never stacked.
     */
    private fun handleNetworkStatus(isConnected: Boolean) {
        val topActivity = with(ApplicationExt) { currentActivity() }
        if (isConnected) {
            if (topActivity is NoInternetActivity) { // 没有网络状态界面
                topActivity.finish() // 退出已有网络的提示界面
            }
        } else {
            // With no top activity, or with the app in the background, nothing is launched;
            // observeProcess re-checks when the app returns to the foreground.
            if (topActivity != null && with(ApplicationExt) { isForeground() }) {
                if (topActivity !is NoInternetActivity && topActivity !is SplashActivity &&  topActivity !is PlayerActivity) {
                    NoInternetActivity.startThisActivity(this)
                }
            }
        }
    }

    /**
     * Every observe(this, …) call in this class binds to this registry.
     */
    override val lifecycle: LifecycleRegistry
        get() = mLifecycleRegistry

    override fun attachBaseContext(base: Context?) {
        // attachBaseContext runs before onCreate, so the language context from MultiLanguages is
        // already in place when initialisation starts.
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    companion object {
        /**
         * Stays true until ConnectionWatcher's first emission; in the shown code only
         * observeConnection writes it.
         */
        var isConnected: Boolean = true
    }
}
