/*
 * Fetches the side bar layout through the shared API service with fixed arguments.
 */
package com.drarevik.module_mola_api.menu

import com.drarevik.module_mola_api.MolaHttpClient

/**
 * 菜单布局仓库类
 *
 */
class MenuLayoutRepository {
    suspend fun getSideBar(): MenuLayoutBean {

        return MolaHttpClient.getApiService().getSideBar(35,"side_bar")
    }
}
