/*
 * One video of a match, with a nullable id, type and attributes.
 */
package com.drarevik.module_mola_api.livematch

data class LiveMatchVideo(
    var attributes: VideoAttributes?,
    var id: String?,
    var type: String?
)
