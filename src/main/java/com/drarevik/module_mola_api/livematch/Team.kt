package com.drarevik.module_mola_api.livematch

/**
 * 赛程列表--对阵数据
 **/
data class Team(
    val `attributes`: AttributesX,
    val id: Int,
    val type: String
)
