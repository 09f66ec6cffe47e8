package com.drarevik.module_mola_api.profile.request

/**
 * email is nullable, so a request can be built without a stored profile email.
 */
data class CheckEmailRequest(
    val email: String?
)
