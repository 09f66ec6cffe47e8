/*
 * Wraps a single nullable Data value in a read-only data class.
 */
package com.drarevik.module_mola_api.config

data class AppParamBean(
    val data: Data?
)
