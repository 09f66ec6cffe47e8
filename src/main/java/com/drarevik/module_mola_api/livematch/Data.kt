/*
 * Wraps an Attributes value with an id of unchecked type and a type string.
 */
package com.drarevik.module_mola_api.livematch

data class Data(
    val attributes: Attributes,
    val id: Any,
    val type: String
)
