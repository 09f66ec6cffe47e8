/*
 * Holds one video entry's details as nullable, mutable fields: both teams, league, start and end
 * times, permission and title.
 */
package com.drarevik.module_mola_api.livematch

/**
 * Timing is kept twice, as Int startTime/endTime and as String match_start/match_end.
 */
data class VideoAttributes(
    var awayTeam: List<AwayTeam>?,
    var contentType: String?,
    var endTime: Int?,
    var homeTeam: List<HomeTeam>?,
    var league: League?,
    var match_end: String?,
    var match_start: String?,
    var permission: Int?,
    var startTime: Int?,
    var title: String?,
    var type: String?
)
