/*
 * Player event callbacks with empty default bodies, so implementers override only the events they
 * need.
 */
package com.drarevik.biz_player.listener

import com.google.android.exoplayer2.PlaybackException

interface MolaPlayerListener {
    fun onPlayerReady() {}

    fun onPlayerEnded() {}

    fun onPlayerError(error: PlaybackException) {}

    fun onPlayerPositionUpdated(position: Long, duration: Long) {}

}
