/*
 * Holds an id, a type and nested attributes, all nullable.
 */
package com.drarevik.module_mola_api.config

data class Data(
    val attributes: Attributes?,
    val id: Int?,
    val type: String?
)
