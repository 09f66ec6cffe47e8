/*
 * Exposes the tracked current activity and the foreground flag as Application extensions, plus
 * JvmName-tagged plain functions for Java callers.
 */
package com.drarevik.module_base.ext

import android.app.Activity
import android.app.Application

import com.drarevik.module_base.base.lifecycle.KtxActivityManger
import com.drarevik.module_base.base.lifecycle.KtxAppLifeObserver

object ApplicationExt {

    fun Application.currentActivity(): Activity? {
        return KtxActivityManger.currentActivity
    }

    fun Application.isForeground(): Boolean {
        // Before the first onStart the LiveData holds no value, so this reports false.
        return KtxAppLifeObserver.isForeground.value ?: false
    }

    @JvmName("currentActivityOf")
    fun currentActivity(application: Application): Activity? = application.currentActivity()

    @JvmName("isForegroundOf")
    fun isForeground(application: Application): Boolean = application.isForeground()
}
