/*
 * Base fragment with the same binding, loading-overlay and reflective view model setup as the
 * dialog variant, inflated in onCreateView and completed in onViewCreated. It differs in exposing
 * the view model and binding to outside callers, observing on the view lifecycle, and filtering
 * out error messages that mention timeout.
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

abstract class BaseVbFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    open lateinit var mViewModel: VM
        protected set
    protected var binding: VB? = null
    protected var mLoadingView: View? = null

    /**
     * Lets callers check before reading mViewModel, which throws
     * UninitializedPropertyAccessException until onViewCreated assigns it.
     */
    fun isViewModelModelInitialized(): Boolean = ::mViewModel.isInitialized


    /**
     * Non-null only between onCreateView and onDestroyView; any other read throws
     * NullPointerException.
     */
    open val mViewBinding: VB get() = binding!!

    /**
     * The property getter already compiles to getMViewBinding, so this function needs a different
     * JVM name to avoid a signature clash.
     */
    @JvmName("getMViewBindingOf")
    fun getMViewBinding(): VB = mViewBinding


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
        super.onViewCreated(view, savedInstanceState)
    }

    private fun addLoadingViewContainer(rootView: View): View {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mLoadingView = LayoutInflater.from(context).inflate(R.layout.base_loading_layout, relativeLayout, false)
        relativeLayout.addView(mLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return relativeLayout
    }

    override fun initObserve() {
        // viewLifecycleOwner removes these observers when the view is destroyed, so observers
        // added for one view do not outlive it.
        mViewModel.mShowLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            setLoadingVisibility(isLoading)
        }

        mViewModel.mErrorLiveData.observe(viewLifecycleOwner) { pair ->
            onError(pair.first, pair.second)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
    }

    open fun setLoadingVisibility(isVisibility: Boolean) {
        mLoadingView?.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    open fun onError(errorCode: Int, errorMsg: String) {
        // Network, timeout and missing-token errors are not shown to the user
        if (errorCode != ApiException.ErrorCode.NETWORK_ERROR && errorCode != ApiException.ErrorCode.TIMEOUT_ERROR && errorCode != ApiException.ErrorCode.NO_AUTH_TOKEN && !errorMsg.contains("timeout")) {
            ToastUtils.showShort(errorMsg)

            LogUtils.e(this::class.java.simpleName, errorMsg)
        }
    }

}
