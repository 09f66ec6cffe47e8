/*
 * Holds a nullable activation code together with its validTill value, both as strings.
 */
package com.drarevik.module_mola_api.profile.response

data class ActivationCodeResponse(
    val activationCode: String?,
    val validTill: String?,
)
