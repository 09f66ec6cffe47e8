/*
 * Three update states, each paired with a capitalised string value.
 */
package com.drarevik.module_mola_api.sysinfo

enum class UpdateState(val value: String) {
    NONE("None"),
    FORCE("Force"),
    OPTIONAL("Optional")
}
