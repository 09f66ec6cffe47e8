/*
 * Application-wide activity callbacks that log each lifecycle step by the activity's
 * localClassName and keep KtxActivityManger in step, pushing an activity when it is created and
 * popping it when it is destroyed. They only take effect once registered with the Application. The
 * currentActivity that ApplicationExt reads depends on this bookkeeping.
 */
package com.drarevik.module_base.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.drarevik.module_base.utils.LogUtils

const val CALLBACK_TAG = "KtxLifeCycleCallBack"

class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxActivityManger.pushActivity(activity)
        LogUtils.d(CALLBACK_TAG, "onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.d(CALLBACK_TAG, "onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.d(CALLBACK_TAG, "onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.d(CALLBACK_TAG, "onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.d(CALLBACK_TAG, "onActivityStopped : ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.d(CALLBACK_TAG, "onActivityDestroyed : ${activity.localClassName}")
        // Destruction is the only removal point, so paused or stopped activities stay tracked.
        KtxActivityManger.popActivity(activity)
    }
}
