package com.drarevik.module_base.utils

/**
 * HTTP error body of the form {code, message}.
 */
data class ErrorResponseBean2(
    val code: Int?,
    val message: String?
)
