/*
 * Holds a mutable Track data class that describes one selectable track: its title, default flag,
 * renderer index, ExoPlayer track groups and selection override, plus a country string.
 */
package com.drarevik.biz_player.bean

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class PlayerData {
    data class Track(
            var id: Int = 0,
            var title: String = "",
            var selectedByDefault: Boolean = false,
            var indexRenderer: Int = 0,
            var tga: TrackGroupArray? = null,
            var selectionOverride: DefaultTrackSelector.SelectionOverride? = null,
            var country: String? = null,
    )
}
