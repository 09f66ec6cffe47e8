/*
 * Holds one watchlist row for display, built directly or from a FavouriteItemBean, with every
 * field defaulted so the no-argument constructor works.
 */
package com.drarevik.module_mola_api.favourite

import com.drarevik.module_base.ext.DataExt

data class MyWatchlistDataModel(
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var banner: String = "",
    var isReminder: Boolean = false,
    var isFavorite: Boolean = false,
    var timePosition: Int = -1,
    var duration: Int = 0,
    var ribbonLandscapeImage: String = "",
    var startTime: Long = -1L,
    var type: String = ""
) {
    /**
     * Copies only type, title, description, id and the landscape cover as banner; the remaining
     * fields keep their defaults.
     */
    constructor(favouriteBean: FavouriteItemBean) : this() {
        type = favouriteBean.type
        title = DataExt.exceptNull(favouriteBean.title)
        description = DataExt.exceptNull(favouriteBean.description)
        id = DataExt.exceptNull(favouriteBean.id)
        banner = DataExt.exceptNull(favouriteBean.cover_landscape)
    }
}
