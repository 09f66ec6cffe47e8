/*
 * Same shape as Identities: a nullable list of nullable email strings.
 */
package com.drarevik.module_mola_api.profile.response

data class IdentitiesData(
    val email: List<String?>?
)
