/*
 * Holds a loading flag and an error code-message pair for the base fragments to observe.
 */
package com.drarevik.module_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.Pair

open class BaseViewModel :ViewModel() {
    val mShowLoadingLiveData = MutableLiveData<Boolean>()
    val mErrorLiveData = MutableLiveData<Pair<Int, String>>()
}
