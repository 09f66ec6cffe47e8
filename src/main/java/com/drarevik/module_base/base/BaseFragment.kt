/*
 * Fragment base that runs initView, initObserve, initEvent and initData each time a view is
 * created and adds lazy loading on resume. The first resume after view creation posts
 * onLazyLoadData after lazyLoadTime milliseconds. Later resumes restore the focus captured in
 * onPause, and onDestroyView cancels any pending post.
 */
package com.drarevik.module_base.base

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import com.drarevik.module_base.R
import com.drarevik.module_base.ext.CustomViewExt

/**
 * 全局Fragment基础封装类
 * 1.通过继承BaseFragment来建立属于自己的业务基础fragment
 * 2.然后继承业务基础的Fragment来建立属于界面的fragment
 */
open class BaseFragment : Fragment() {

    var mLastFocusedView: View? = null

    /**
     * The JVM name is changed because the property already generates a setter named
     * setMLastFocusedView, which would clash with this function.
     */
    @JvmName("setMLastFocusedViewOf")
    fun setMLastFocusedView(view: View?) { mLastFocusedView = view }

    private var isFirst: Boolean = true

    private val handler = Handler()


    /**
     * 初始化ViewCreate需要加载的数据
     */
    open fun onLazyLoadData() {

    }

    /**
     * 延时加载的时间（毫秒）
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        initView()
        initObserve()
        initEvent()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        activity?.window?.decorView?.findFocus()?.let {
            //保存每个fragment的窗口焦点所在的控件
            mLastFocusedView = it
        }
        super.onPause()
        CustomViewExt.hideSoftKeyboard(activity)
    }

    /**
     * 自定义可见
     */
    private fun onVisible() {
        // True during onResume, since the lifecycle reaches RESUMED only after onResume returns;
        // isFirst is cleared at posting time, so a pause within the delay does not post the load
        // again.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isFirst) {
                handler.postDelayed({
                    onLazyLoadData()
                }, lazyLoadTime())
                isFirst = false
            } else {
                onSecondTimeLazyLoadData()
            }
        }
    }

    protected open fun initStatusBar() {
        val bar = ImmersionBar.with(this)
        if (isNeedStatusBar()) {
            bar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.base_toolbar_color)
        }
        bar.init()
    }

    /**
     * 页面不可见转可见时加载
     */
    open fun onSecondTimeLazyLoadData() {
        // The request is posted to the view's queue, so it runs after the current resume work
        // rather than at once, and it reads the field again when it runs.
        mLastFocusedView?.post {
            mLastFocusedView?.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //清空延时加载
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Null when the fragment is not attached to an activity.
     */
    open val supportFragmentManager: FragmentManager? get() {
        return activity?.supportFragmentManager
    }

    open fun initView() {}

    open fun initObserve() {}

    open fun initEvent() {}

    open fun initData() {}

    open fun isNeedStatusBar(): Boolean {
        return true
    }
}
