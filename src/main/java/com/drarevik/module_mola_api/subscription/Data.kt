/*
 * Holds one record: an integer id, a type string and its attributes.
 */
package com.drarevik.module_mola_api.subscription

data class Data(
    val attributes: Attributes,
    val id: Int,
    val type: String
)
