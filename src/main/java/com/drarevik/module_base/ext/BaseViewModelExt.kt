/*
 * Runs suspend work in viewModelScope and routes the outcome to callbacks: success gets the
 * result, and any throwable is turned into an ApiException by ExceptionUtil and passed to error.
 * complete runs after either branch. By default, error goes to errorHandler, which hides loading
 * and posts the error to the view model's LiveData.
 */
package com.drarevik.module_base.ext

import androidx.lifecycle.viewModelScope
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_base.utils.ExceptionUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 网络请求的扩展函数
 * 失败时回调error（默认交给统一异常处理），无论成功失败最后都会回调complete
 */
object BaseViewModelExt {

    /**
     * Callbacks are suspend, so success and error may call other suspend functions.
     */
    fun <T> BaseViewModel.request(
        block: suspend () -> T,
        success: suspend (T) -> Unit = {},
        error: suspend (ApiException) -> Unit = {errorHandler(this,it)},
        complete: () -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            runCatching { block() }.onSuccess {
                success(it)
            }.onFailure {
                error(ExceptionUtil.getHttpExceptionMessage(it))
            }.also {
                complete()
            }
        }
    }

    /**
     * Same flow as request, but success and error are plain lambdas and cannot suspend.
     */
    fun <T> BaseViewModel.requestObjectData(
        block: suspend () -> T,
        success: (T) -> Unit = {},
        error: (ApiException) -> Unit = {errorHandler(this,it)},
        complete: () -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            runCatching { block() }.onSuccess {
                success(it)
            }.onFailure {
                error(ExceptionUtil.getHttpExceptionMessage(it))
            }.also {
                complete()
            }
        }
    }

    fun BaseViewModel.requestZip(
        vararg blocks: suspend () -> Any,
        success: (Array<out Any>) -> Unit,
        error: (ApiException) -> Unit = {errorHandler(this,it)},
        complete: () -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            runCatching {
                // 所有请求并发执行，结果按传入顺序依次等待
                val requests = Array(blocks.size) { index ->
                    viewModelScope.async { blocks[index]() }
                }
                // Results keep the order of blocks: for A and B the array is [A's result, B's
                // result]. If any await throws, error runs instead of success.
                Array(requests.size) { index -> requests[index].await() }
            }.onSuccess {
                success(it)
            }.onFailure {
                error(ExceptionUtil.getHttpExceptionMessage(it))
            }.also {
                complete()
            }
        }
    }


    /**
     * 异常统一处理
     * 隐藏loading，被取消的请求不提示错误
     */

    private fun errorHandler(model: BaseViewModel,it: ApiException) {
        model.mShowLoadingLiveData.value = false
        // A cancelled request still hides loading but posts no error.
        if (it.isCancel()) return
        model.mErrorLiveData.value = Pair(it.errCode, it.errMsg)
    }


}
