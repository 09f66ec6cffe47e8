/*
 * Pairs a nullable provider id with a nullable provider user id.
 */
package com.drarevik.module_mola_api.profile.response

data class IdentitiesDevice(
    val provider_id: String?,
    val provider_user_id: String?
)
