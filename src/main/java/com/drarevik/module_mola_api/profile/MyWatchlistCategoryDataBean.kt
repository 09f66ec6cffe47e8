/*
 * Wraps a mutable list of watchlist categories in a single data field.
 */
package com.drarevik.module_mola_api.profile

data class MyWatchlistCategoryDataBean(
    val data: MutableList<MyWatchlistCategoryData>
)
