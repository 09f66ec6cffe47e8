/*
 * Value class holding an optional message and an optional total count.
 */
package com.drarevik.module_mola_api.base

data class NormalResponseBean(
    val message: String?,
    val total: Int?
)
