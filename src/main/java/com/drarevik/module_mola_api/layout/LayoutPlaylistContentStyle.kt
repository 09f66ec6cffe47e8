package com.drarevik.module_mola_api.layout

/**
 * The name is matched exactly against the style names in LayoutPlaylistStyle.
 */
data class LayoutPlaylistContentStyle(
    val description: String?,
    val name: String?
)
