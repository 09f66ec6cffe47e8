/*
 * Wraps a nullable email list whose entries may also be null.
 */
package com.drarevik.module_mola_api.profile.response

data class Identities(
    val email: List<String?>?
)
