/*
 * List wrapper for live matches; the repository replaces its data with a filtered list.
 */
package com.drarevik.module_mola_api.livematch

data class LiveMatchListBean(
    var data: List<LiveMatchBean>?
)
