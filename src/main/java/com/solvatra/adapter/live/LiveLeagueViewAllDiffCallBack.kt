package com.solvatra.adapter.live

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows count as the same when they carry the same date label; their contents are the date's
 * matches.
 */
class LiveLeagueViewAllDiffCallBack : DiffUtil.ItemCallback<DateLiveMatchVideo>() {
    override fun areItemsTheSame(
        oldItem: DateLiveMatchVideo,
        newItem: DateLiveMatchVideo
    ): Boolean {
        return oldItem.date == newItem.date
    }

    override fun areContentsTheSame(
        oldItem: DateLiveMatchVideo,
        newItem: DateLiveMatchVideo
    ): Boolean {
        return oldItem.liveMatchVideos == newItem.liveMatchVideos
    }
}
