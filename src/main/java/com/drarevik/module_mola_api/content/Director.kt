/*
 * Holds a director record as returned by the API; every field is nullable, so callers must handle
 * missing values.
 */
package com.drarevik.module_mola_api.content

data class Director (
    val _id: String?,
    val created_at: String?,
    val created_by: String?,
    val id: String?,
    val image_url: String?,
    val last_updated_by: String?,
    val name: String?,
    val project_id: String?,
    val updated_at: String?
)
