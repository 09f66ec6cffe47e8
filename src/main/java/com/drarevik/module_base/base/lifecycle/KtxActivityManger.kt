/*
 * Keeps a list of live activities in the order they were pushed, with the most recently pushed one
 * last, so currentActivity reads the end of the list.
 */
package com.drarevik.module_base.base.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * Activity栈管理
 * 由 KtxLifeCycleCallBack 在创建时入栈、销毁时出栈
 */
object KtxActivityManger {

    val mActivityList = LinkedList<Activity>()

    //当前栈顶的activity
    val currentActivity: Activity?
        get() = if (mActivityList.isEmpty()) null else mActivityList.last

    /**
     * Each activity appears at most once: pushing A onto [A, B] gives [B, A], and pushing B onto
     * [A, B] leaves the list as it is.
     */
    fun pushActivity(activity: Activity) {
        if (mActivityList.contains(activity)) {
            // Already tracked: moved to the top.
            if (mActivityList.last != activity) {
                mActivityList.remove(activity)
                mActivityList.add(activity)
            }
        } else {
            mActivityList.add(activity)
        }
    }

    fun popActivity(activity: Activity) {
        mActivityList.remove(activity)
    }
}
