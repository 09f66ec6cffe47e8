/*
 * Holds two app-wide MutableLiveData holders, for the menu layout root and a hub sub-item.
 */
package com.solvatra.util

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.drarevik.module_mola_api.layout.LayoutMenuRootBean

object DataUtils {
    val mMenuRootLiveData = MutableLiveData<LayoutMenuRootBean>()
    val mSportHubSubBeanLiveData = MutableLiveData<HubSubBeanItem>()
}
