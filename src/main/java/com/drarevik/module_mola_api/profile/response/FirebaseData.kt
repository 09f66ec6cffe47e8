/*
 * Same shape as Firebase, but nests IdentitiesData instead of Identities.
 */
package com.drarevik.module_mola_api.profile.response

data class FirebaseData(
    val identities: IdentitiesData?,
    val sign_in_provider: String?
)
