/*
 * Describes one watchlist category by an integer id, a type string and an integer name.
 */
package com.drarevik.module_mola_api.profile

data class MyWatchlistCategoryData(
    val id: Int,
    val type: String,
    val name: Int,
)
