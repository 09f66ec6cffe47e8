/*
 * Tracks whether the app is in the foreground by setting a shared LiveData to true on the observed
 * owner's onStart and to false on its onStop; the other callbacks do nothing. ApplicationExt reads
 * its current value, and observers receive each change.
 */
package com.drarevik.module_base.base.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.drarevik.module_base.utils.LogUtils

const val OBSERVER_TAG = "KtxLifeCycleCallBack"

/**
 * 应用前后台生命周期观察者
 * 通过 isForeground 记录应用当前是否处于前台
 */

class KtxAppLifeObserver : DefaultLifecycleObserver {
    companion object {
        /**
         * Holds no value until the first onStart. Because it is a var, reassigning it would leave
         * existing observers attached to the old instance.
         */
        var isForeground = MutableLiveData<Boolean>()

        @JvmName("isForegroundLiveData")
        fun isForeground(): MutableLiveData<Boolean> = isForeground
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        LogUtils.d(OBSERVER_TAG, " = = = = = = onApp [Start] = = = = = = ")
        isForeground.value = true
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        LogUtils.d(OBSERVER_TAG, " = = = = = = onApp [Stop] = = = = = = ")
        isForeground.value = false
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
