/*
 * Holds a numeric code and a message, and neither field is nullable.
 */
package com.drarevik.module_mola_api.profile.response

data class EmailResponse(
    val code: Int,
    val message: String
)
