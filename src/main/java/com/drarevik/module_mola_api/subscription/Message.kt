package com.drarevik.module_mola_api.subscription

/**
 * error_info is the text shown to the user when present.
 */
data class Message(
    val error_info: String?
)
