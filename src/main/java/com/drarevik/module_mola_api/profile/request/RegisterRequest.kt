/*
 * Bundles a display name, an ID token and the isReceive flag.
 */
package com.drarevik.module_mola_api.profile.request

data class RegisterRequest(
    val displayName: String,
    val idToken: String,
    val isReceive: Boolean
)
