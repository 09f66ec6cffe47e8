/*
 * Carries the token type, access and refresh tokens and expiresIn, all as nullable strings.
 */
package com.drarevik.module_mola_api.profile.response

data class AccessTokenBean(
    val tokenType: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val expiresIn: String?,
)
