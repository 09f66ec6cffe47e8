/*
 * Gson fills sideBar from the side_bar JSON key as entries.
 */
package com.drarevik.module_mola_api.menu

import com.google.gson.annotations.SerializedName

data class MenuLayoutBean(
    @SerializedName("side_bar")val sideBar:List<SideItems>
)
