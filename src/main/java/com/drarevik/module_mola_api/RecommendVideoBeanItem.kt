/*
 * Holds one recommended video, with id, type and attributes all nullable.
 */
package com.drarevik.module_mola_api

data class RecommendVideoBeanItem(
    val attributes: Attributes?,
    val id: String?,
    val type: String?
)
