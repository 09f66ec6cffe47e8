/*
 * Bundles both required responses; as a plain class, it compares by reference.
 */
package com.drarevik.module_mola_api.playback.response

class PlayBackbean(
    val continueWatchbean: ContinueWatchBean,
    val playbackUrlBean: PlaybackUrlBean
)
