/*
 * Process-wide setup: keeps the Application reference and a singleton that owns an
 * application-scoped ViewModelStore, and starts MMKV, lifecycle callbacks and the multi-language
 * library. onCreate must run from the Application before getString, getAppViewModelProvider or
 * viewModelStore are used, since all of them read lateinit fields that it assigns.
 */
package com.drarevik.module_base.base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.hjq.language.MultiLanguages
import com.drarevik.module_base.base.lifecycle.KtxAppLifeObserver
import com.drarevik.module_base.base.lifecycle.KtxLifeCycleCallBack
import com.drarevik.module_base.utils.LogUtils
import com.tencent.mmkv.MMKV

private const val TAG = "BaseAppInit"

/**
 * app所以基础服务初始化配置
 */
class BaseAppInit : ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore//app全局级别的vm存储器

    /**
     * mApplication is set by onCreate or setApplication; reading it earlier, as getString does,
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * 从onCreate开始才能赋值
         */
        lateinit var mApplication: Application

        //单例
        val instance: BaseAppInit by lazy { BaseAppInit() }


        /**
         *  获取字符串资源
         */
        fun getString(resId: Int): String = mApplication.getString(resId)

        /**
         *  设置application
         */
        fun setApplication(application: Application) {
            mApplication = application
        }
    }

    /**
     * 在Application中启动
     */
    fun onCreate(application: Application) {
        // Assigned first because initMMKV and registerActivityLifeCycle both read it; calling
        // onCreate again replaces the store and registers a second set of callbacks.
        mApplication = application
        //多模块的app持有application全局的vm储存器
        mAppViewModelStore = ViewModelStore()

        //MMKV
        initMMKV()

        //Activity生命周期记录
        registerActivityLifeCycle()

        //多语言
        MultiLanguages.init(application)

        LogUtils.d("BaseAppInit", "BaseAppInit AppCommon init", true)
    }

    //================================== application全局内存ViewModel ==================================
    //获取application全局vm提供者
    fun getAppViewModelProvider(): ViewModelProvider {
        // View models obtained here live in the app-wide store, so every caller gets the same
        // instance per class for the life of that store.
        return ViewModelProvider(this, getAppFactory())
    }

    override val viewModelStore: ViewModelStore get() {
        return mAppViewModelStore
    }

    private var mFactory: ViewModelProvider.Factory? = null
    /**
     * Creates the AndroidViewModelFactory on first use and reuses it on every later call.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(mApplication)
        }
        return mFactory as ViewModelProvider.Factory
    }

    //================================== init ==================================
    /**
     * 记录所有的生命周期
     */
    private fun registerActivityLifeCycle() {
        mApplication.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
        //应用进程级别的生命周期
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver())
    }

    private fun initMMKV() {
        val tag = MMKV.initialize(mApplication)
        // Logs whatever MMKV.initialize returned.
        LogUtils.d(TAG, "init mmkv: $tag")
    }


}
