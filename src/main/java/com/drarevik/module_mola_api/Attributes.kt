/*
 * Holds a content item's attributes; every field is nullable, and the images reach covers through
 * Images and Cover.
 */
package com.drarevik.module_mola_api

data class Attributes(
    val contentType: String?,
    val description: String?,
    val duration: Int?,
    val images: Images?,
    val permission: Int?,
    val shortDescription: String?,
    val title: String?,
    val visibility: Int?
)
