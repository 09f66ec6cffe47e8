/*
 * Full-screen dialog base that runs the init hooks each time its view is created and adds lazy
 * loading on resume. The first resume after a view is created posts onLazyLoadData after
 * lazyLoadTime milliseconds. Later resumes call onSecondTimeLazyLoadData, which refocuses the view
 * saved in onPause. onDestroyView drops any load still pending, and show commits its transaction
 * with state loss allowed.
 */
package com.drarevik.module_base.base

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import com.drarevik.module_base.R
import com.drarevik.module_base.ext.CustomViewExt

open class BaseDialogFragment : DialogFragment() {

    var mLastFocusedView: View? = null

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenLightDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each view, so a recreated view gets its own delayed first load.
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
        // Focus in the host activity's window is captured before super.onPause, and the keyboard
        // is hidden afterwards.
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
        // During onResume the fragment lifecycle still reports STARTED, because it moves to
        // RESUMED only after onResume returns, so this check passes on a normal resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isFirst) {
                handler.postDelayed({
                    onLazyLoadData()
                }, lazyLoadTime())
                // Cleared when the load is posted, not when it runs, so a pause within the delay
                // does not post it again.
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
        mLastFocusedView?.requestFocus()
    }

    override fun onDestroyView() {
        // Removing callbacks here means a view destroyed within the delay, 300 ms by default,
        // never receives onLazyLoadData.
        super.onDestroyView()
        //清空延时加载
        handler.removeCallbacksAndMessages(null)
    }

    open fun initView() {}

    open fun initObserve() {}

    open fun initEvent() {}

    open fun initData() {}

    open fun isNeedStatusBar(): Boolean {
        return true
    }

    /**
     * 避免IllegalStateException Can not perform this action after onSaveInstanceState异常
     */
    fun show(manager: FragmentManager) {
        // Uses the concrete class's simple name as the tag, so two dialogs of the same class share
        // a tag.
        show(manager, this.javaClass.simpleName)
    }

    /**
     * Display the dialog, adding the fragment to the given FragmentManager.
     * This is a convenience for explicitly creating a transaction,
     * adding the fragment to it with the given tag,
     * and committing it.
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag The tag for this fragment, as per [FragmentTransaction.add].
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Sets DialogFragment's private dismissed and shown flags by reflection, then adds the
        // fragment and commits with commitAllowingStateLoss, so a call after onSaveInstanceState
        // does not throw; any failure, such as a missing field, is only printed and the dialog is
        // not shown.
        try {
            val dialogClass = Class.forName("androidx.fragment.app.DialogFragment")
            val dismissed = dialogClass.getDeclaredField("mDismissed")
            val shown = dialogClass.getDeclaredField("mShownByMe")
            val ds: Any = this
            dismissed.isAccessible = true
            shown.isAccessible = true
            dismissed.setBoolean(ds, false)
            shown.setBoolean(ds, true)
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
