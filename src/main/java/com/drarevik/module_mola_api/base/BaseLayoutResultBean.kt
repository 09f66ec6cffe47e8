/*
 * Generic holder pairing an optional list of results with an optional total.
 */
package com.drarevik.module_mola_api.base

data class BaseLayoutResultBean<T>(
    val results: List<T>?,
    val total: Int?
)
