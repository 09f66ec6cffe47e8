/*
 * Base dialog fragment that inflates the view binding named by the subclass's generic types, wraps
 * its root with a full-size loading overlay, and gets the view model by reflection. The view is
 * built in onCreateView and the view model is assigned in onViewCreated. initObserve connects the
 * view model's loading and error LiveData to setLoadingVisibility and onError, which subclasses
 * may override.
 */
package com.drarevik.module_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.drarevik.module_base.R
import com.drarevik.module_base.ext.ViewBindUtilExt.inflateBindingWithGeneric
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVbDialogFragment<VB : ViewBinding, VM : BaseViewModel> : BaseDialogFragment() {
    protected open lateinit var mViewModel: VM
    private var binding: VB? = null
    private var mLoadingView: View? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, when binding
     * is null.
     */
    open val mViewBinding: VB get() = binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = inflateBindingWithGeneric(inflater, container, false)
        val rootView = mViewBinding.root
        return addLoadingViewContainer(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model class is the second type argument declared by the subclass
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST") val vmClass = type.actualTypeArguments[1] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        // The view model is assigned first so that whatever the base class runs here can already
        // read it.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun addLoadingViewContainer(rootView: View): View {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mLoadingView = LayoutInflater.from(context).inflate(R.layout.base_loading_layout, relativeLayout, false)
        // Added after the content, so it draws on top of it and covers the whole dialog while
        // visible.
        relativeLayout.addView(mLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return relativeLayout
    }

    override fun initObserve() {
        // Observers are tied to the dialog fragment's own lifecycle rather than its view
        // lifecycle.
        mViewModel.mShowLoadingLiveData.observe(this) { isLoading ->
            setLoadingVisibility(isLoading)
        }

        mViewModel.mErrorLiveData.observe(this) { pair ->
            onError(pair.first, pair.second)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun setLoadingVisibility(isVisibility: Boolean) {
        mLoadingView?.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    open fun onError(errorCode: Int, errorMsg: String) {
        // Network, timeout and missing-token errors are not shown to the user
        if (errorCode != ApiException.ErrorCode.NETWORK_ERROR && errorCode != ApiException.ErrorCode.TIMEOUT_ERROR && errorCode != ApiException.ErrorCode.NO_AUTH_TOKEN) {
            ToastUtils.showShort(errorMsg)

            LogUtils.e(this::class.java.simpleName, errorMsg)
        }
    }

}
