/*
 * Pairs a sign-in provider string with its identities, both nullable.
 */
package com.drarevik.module_mola_api.profile.response

data class Firebase(
    val identities: Identities?,
    val sign_in_provider: String?
)
