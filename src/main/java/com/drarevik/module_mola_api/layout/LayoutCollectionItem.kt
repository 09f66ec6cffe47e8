/*
 * One entry of a layout collection, optionally carrying a playlist style.
 */
package com.drarevik.module_mola_api.layout

data class LayoutCollectionItem(
    val id: String?,
    val order: Int?,
    val status: Int?,
    val type: String?,
    val playlist_style: LayoutPlaylistContentStyle? = null
) : LayoutUIBean()
