package com.drarevik.module_mola_api.profile.layout

/**
 * Profile Layout
 * */
data class ProfileLayoutBean(
    val side_bar:List<SideItems>
)
