/*
 * Holds the landscape and portrait cover strings, either of which may be null.
 */
package com.drarevik.module_mola_api

data class Cover(
    val landscape: String?,
    val portrait: String?
)
