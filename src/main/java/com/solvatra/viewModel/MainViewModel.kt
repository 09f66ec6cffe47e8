/*
 * Loads the side-bar menu layout and publishes it through mMenuLayoutLiveData. Each getSideBar
 * call sends a new request, and only successful responses update the LiveData.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.menu.MenuLayoutBean
import com.drarevik.module_mola_api.menu.MenuLayoutRepository

class MainViewModel : BaseViewModel() {

    private val mMenuLayoutRepository: MenuLayoutRepository by lazy { MenuLayoutRepository() }

    val mMenuLayoutLiveData = MutableLiveData<MenuLayoutBean>()

    fun getSideBar() {
        request(block = { mMenuLayoutRepository.getSideBar() },
            success = { mMenuLayoutLiveData.value = it })
    }
}
