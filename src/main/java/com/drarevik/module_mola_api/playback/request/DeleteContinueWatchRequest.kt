/*
 * Body naming the one video whose continue-watch entry is deleted.
 */
package com.drarevik.module_mola_api.playback.request

class DeleteContinueWatchRequest(var video_id:String)
