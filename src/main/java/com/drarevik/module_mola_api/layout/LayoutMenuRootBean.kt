package com.drarevik.module_mola_api.layout

import com.drarevik.module_mola_api.content.LocaleDescription

/**
 * The top menu of the home page; each item is one tab. The root's locale descriptions are handed
 * to the first item by LayoutRepository.
 */
data class LayoutMenuRootBean(
    val items: List<LayoutCollectionItem>?,
    val locale_descriptions: List<LocaleDescription>?
)
