package com.drarevik.module_mola_api.playback.request

/**
 * Clears every continue-watch entry of one content type.
 */
class AllDeleteContinueWatchRequest(var type:String)
