/*
 * Key prefixes for per-renderer MMKV entries; the adapter appends renderer indices.
 */
package com.drarevik.biz_player.adapter

const val CAST_TRACK = "cast_track"
const val TRACK_SELECT = "track select"
