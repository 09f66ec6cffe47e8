package com.drarevik.module_mola_api.livematch

/**
 * 赛程列表--缩略图
 **/
data class Thumbnails(
    var cover: String?
)
