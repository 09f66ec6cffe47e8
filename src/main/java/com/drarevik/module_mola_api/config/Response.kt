/*
 * Wraps AttributesX with an id and type; every field is nullable.
 */
package com.drarevik.module_mola_api.config

data class Response(
    val attributes: AttributesX?,
    val id: Int?,
    val type: String?
)
