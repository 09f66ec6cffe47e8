package com.drarevik.module_mola_api.livematch

/**
 * 比赛数据--赛程数据
 **/
data class TeamAttributes(
    var abbreviation: String?,
    var country: String?,
    var countryCode: String?,
    var logo: String?,
    var name: String?,
    var shortName: String?,
    var score: Int?
)
