/*
 * Nests a request of device_id and mola_id, and a response holding a nullable success flag and a
 * Session whose fields are all nullable.
 */
package com.drarevik.module_mola_api.subscription

class SessionVntSubs {

    data class Request(
        var device_id: String?,
        var mola_id: String?
    )

    data class Response(
        val session: Session?,
        val success: Boolean?
    )

    data class Session(
        val created: String?,
        val device_id: String?,
        val expired: String?,
        val mola_id: String?,
        val rid: Int?,
        val session: String?,
        val url: String?
    )
}
