/*
 * Carries the fields of a token refresh result; any of them may be null.
 */
package com.drarevik.module_mola_api.profile.response

data class RefreshTokenResponse(
    val tokenType: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val expiresIn: String?
)
