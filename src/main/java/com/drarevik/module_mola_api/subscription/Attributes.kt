/*
 * Immutable data holder with fields for a route, a method, a numeric status and a nested Response.
 */
package com.drarevik.module_mola_api.subscription

data class Attributes(
    val countryId: String,
    val createdAt: String,
    val description: String,
    val method: String,
    val name: String,
    val projectID: String,
    val response: Response,
    val route: String,
    val status: Int,
    val updatedAt: String
)
