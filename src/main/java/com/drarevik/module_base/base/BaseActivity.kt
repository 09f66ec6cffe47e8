/*
 * Base screen that pairs a view binding VB with a view model VM and runs a fixed setup sequence.
 * attachBaseContext wraps the context for multiple languages. View inflation tries MFactory before
 * the platform, and getResources hands out one cached MResource. onCreate inflates the binding,
 * resolves VM from the subclass's type arguments, attaches a shared loading overlay, then calls
 * the init hooks in order. Subclasses that override initObserve should call super, or the loading
 * and error streams stop driving the overlay and onError.
 */
package com.drarevik.module_base.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.drarevik.module_base.R
import com.drarevik.module_base.ext.ViewBindUtilExt.inflateBindingWithGeneric
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_base.languagesource.LanguageSourceModel
import com.drarevik.module_base.languagesource.MFactory
import com.drarevik.module_base.languagesource.MResource
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class BaseActivity <VB : ViewBinding, VM : BaseViewModel> : FragmentActivity() {

    protected lateinit var mViewBinding: VB
    protected lateinit var mViewModel: VM

    private var mResources: Resources? = null

    //加载框
    private var mLoadingView: View? = null

    //视图创建工厂，优先于系统默认创建
    private val mMFactory = MFactory()

    /**
     * When MFactory returns null, the activity's default inflation runs, so the factory only has
     * to build the views it handles.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return mMFactory.onCreateView(name, context, attrs) ?: super.onCreateView(name, context, attrs)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return mMFactory.onCreateView(parent, name, context, attrs) ?: super.onCreateView(parent, name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBindingWithGeneric(layoutInflater)
        setContentView(mViewBinding.root)
        // Takes the second type argument of the direct generic superclass, so a subclass must
        // extend BaseActivity with concrete types; going through a non-generic intermediate class
        // makes this cast fail.
        mViewModel = ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        )
        // Runs after setContentView and before the hooks, because initObserve may toggle the
        // overlay at once.
        addLoadingView(mViewBinding.root)
        initView()
        initObserve()
        initEvent()
        initData()
    }

    /**
     * Built once from the base resources' assets, metrics and configuration, then reused on every
     * later call.
     */
    override fun getResources(): Resources {
        if (mResources == null) {
            mResources = MResource(
                super.getResources().assets,
                super.getResources().displayMetrics,
                super.getResources().configuration
            )
        }
        return mResources as Resources
    }

    /**
     * A null newBase throws at the !! before anything is attached; the resource proxy is created
     * before the base context is wrapped.
     */
    override fun attachBaseContext(newBase: Context?) {
        //多语言资源代理
        LanguageSourceModel.createActivityResourceProxy(newBase!!)
        super.attachBaseContext(MultiLanguages.attach(newBase))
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
     * 添加统一的加载视图
     */
    private fun addLoadingView(rootView: View) {
        // The root must be a ViewGroup or this cast throws; when it is a FragmentContainerView the
        // overlay is inflated but not added, so setLoadingVisibility changes nothing on screen.
        mLoadingView = LayoutInflater.from(rootView.context).inflate(R.layout.base_loading_layout, rootView as ViewGroup, false)
        (rootView as? FragmentContainerView)?.let {

        } ?: rootView.addView(mLoadingView)
    }

    open fun initView() {}

    protected open fun initObserve() {
        mViewModel.mShowLoadingLiveData.observe(this) { showLoading ->
            setLoadingVisibility(showLoading)
        }
        mViewModel.mErrorLiveData.observe(this) { (errorCode, errorMsg) ->
            onError(errorCode, errorMsg)
        }
    }

    open fun initEvent() {}

    open fun initData() {}

    fun setLoadingVisibility(isVisibility: Boolean) {
        mLoadingView?.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * 全局异常处理
     * @param errorMsg 接口返回的错误信息
     * 子类需要自己实现网络错误或解析实体异常的处理
     */
    open fun onError(errorCode: Int, errorMsg: String) {
        // Network, timeout and missing-token codes, and any message containing lowercase "timeout"
        // such as "Read timeout", are dropped silently; a message with "Timeout" capitalised still
        // gets a toast and a log entry.
        if (errorCode == ApiException.ErrorCode.NETWORK_ERROR || errorCode == ApiException.ErrorCode.TIMEOUT_ERROR
            || errorCode == ApiException.ErrorCode.NO_AUTH_TOKEN || errorMsg.contains("timeout")
        ) {
            return
        }
        ToastUtils.showShort(errorMsg)
        LogUtils.e(javaClass.simpleName, errorMsg)
    }

    open fun isNeedStatusBar(): Boolean {
        return true
    }
}
