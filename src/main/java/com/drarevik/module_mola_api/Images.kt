/*
 * Wraps an optional Cover, linking Attributes to its cover strings.
 */
package com.drarevik.module_mola_api

data class Images(
    val cover: Cover?
)
