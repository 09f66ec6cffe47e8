/*
 * Body for posting a watch position; status defaults to null.
 */
package com.drarevik.module_mola_api.playback.request

class ContinueWatchRequest (var video_id:String
, var type:String,
                            val time_position: String,
                            val status:String? =null)
