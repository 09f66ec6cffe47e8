package com.drarevik.module_base.utils

/**
 * HTTP error body of the form {code, message}.
 */
data class ErrorMessageResponseBean(
    val code: Int?,
    val message: String?
)
