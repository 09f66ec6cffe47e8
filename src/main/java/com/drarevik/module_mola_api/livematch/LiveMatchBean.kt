/*
 * One live match entry, with an optional id and nullable attributes.
 */
package com.drarevik.module_mola_api.livematch

data class LiveMatchBean(
    var attributes: LiveMatchAttributes? = null,
    var id: String? = null
)
