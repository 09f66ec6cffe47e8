package com.drarevik.module_mola_api.layout

import com.drarevik.module_base.ext.DataExt

/**
 * A collection with its playlist items. items is var so the repository can drop null entries and
 * the hub page can reorder them.
 */
data class LayoutPlaylistBean(
    val id: String?,
    var items: List<LayoutPlaylistItem>?,
    val cover_landscape: String?,
    val content_style: LayoutPlaylistContentStyle? = null,
    val force_child_style: LayoutPlaylistContentStyle? = null
) : LayoutUIBean() {

    /**
     * One SimpleLayoutWrap per item, in item order, so each item loads as its own rail. A null
     * items list gives an empty list.
     */
    val simpleItems: MutableList<SimpleLayoutWrap>
        get() {
            val list = mutableListOf<SimpleLayoutWrap>()
            items?.forEach {
                val simpleLayoutWrap = SimpleLayoutWrap(
                    it.contentId,
                    if (it.contentType.isNullOrEmpty()) {
                        DataExt.exceptNull(it.content_type)
                    } else {
                        it.contentType
                    },
                    it.playlistStyleType
                )
                list.add(simpleLayoutWrap)
            }
            return list
        }
}
