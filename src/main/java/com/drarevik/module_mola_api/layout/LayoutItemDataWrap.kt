/*
 * Holds the data for one row of a layout list: layoutType, matched against the TYPE constants
 * below, tells which kind of row it is, and the nullable bean fields carry that row's content.
 * Every field is a nullable var defaulting to null, so a wrap can be created empty and filled
 * afterwards.
 */
package com.drarevik.module_mola_api.layout

import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.hub.HubResponseBean
import com.drarevik.module_mola_api.hub.HubSubBean
import com.drarevik.module_mola_api.playback.response.ContinueWatchBean

class LayoutItemDataWrap(
    /**
     * 对应下方的 TYPE 常量
     */
    var layoutType:Int? = null,
    var tag:String?= null,
    //播放列表类型
    var playlistStyleType: Int? = null,
    var hubResponseBean: HubResponseBean? = null,
    var layoutBannerBean: LayoutBannerBean? = null,
    var layoutPlaylistBean: LayoutPlaylistBean? = null,
    var continueWatchBean: ContinueWatchBean? = null,
    var favouriteBean: FavouriteBean? = null,
    var layoutPlaylistItem: LayoutPlaylistItem? = null,
    var hubSubBean: HubSubBean? = null,
    var contentBean: ContentBean? = null,

    //文本标题
    var headTitle:String? = null
) {

    /**
     * Row kinds numbered 0 through 10 with no gaps; layoutType holds one of these.
     */
    companion object{
        const val TYPE_BANNER = 0
        const val TYPE_NORMAL_PLAYLIST = 1
        const val TYPE_HUB = 2
        const val TYPE_CONTINUE_WATCH = 3
        const val TYPE_FAVOURITE = 4

        const val TYPE_HEADER_TITLE = 5

        const val TYPE_FOOTER = 6

        const val TYPE_CONTENT_ITEM = 7

        const val TYPE_SEASON_RAIL = 8

        const val TYPE_ORIGINALS_PLAYLIST = 9

        const val TYPE_HUB_BOTTOM = 10
    }

}
