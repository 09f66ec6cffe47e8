/*
 * Read-only record of route, method, status, naming and created/updated audit fields plus a nested
 * Response; every field nullable.
 */
package com.drarevik.module_mola_api.config

data class Attributes(
    val countryId: String?,
    val createdAt: String?,
    val createdBy: String?,
    val description: String?,
    val method: String?,
    val name: String?,
    val projectID: String?,
    val response: Response?,
    val route: String?,
    val status: Int?,
    val updatedAt: String?,
    val updatedBy: String?
)
