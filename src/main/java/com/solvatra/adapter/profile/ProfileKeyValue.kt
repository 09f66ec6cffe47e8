package com.solvatra.adapter.profile

/**
 * One label/value row of a profile screen; the value may be missing.
 */
data class ProfileKeyValue(
    val key: String,
    val value: String?
)
