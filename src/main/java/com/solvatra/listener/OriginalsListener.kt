/*
 * Module-internal callback reporting focus on an originals playlist item, possibly null.
 */
package com.solvatra.listener

import com.drarevik.module_mola_api.layout.LayoutPlaylistItem

internal interface OriginalsListener {
    fun onOriginalsItemFocus(data: LayoutPlaylistItem?)
}
