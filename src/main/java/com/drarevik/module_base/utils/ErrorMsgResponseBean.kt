package com.drarevik.module_base.utils

/**
 * HTTP error body of the form {code, msg}.
 */
data class ErrorMsgResponseBean(
    val code: Int?,
    val msg: String?
)
