/*
 * Pairs an email with a refresh token, and either one may be null.
 */
package com.drarevik.module_mola_api.profile.request

data class RefreshTokenRequest(
    val email: String?,
    val refreshToken: String?,
)
