/*
 * Numeric style codes 101 to 108 and the style names they are chosen from; LayoutUIBean maps each
 * known name to one code.
 */
package com.drarevik.module_mola_api.layout

object LayoutPlaylistStyle {
    /**
     * Portrait codes 101 to 104 must stay below every landscape code, because isPortrait treats
     * any code up to 104 as portrait.
     */
    const val STYLE_PORTRAIT = 101
    const val STYLE_PORTRAIT_WITH_TITLE = 102          // 带标题
    const val STYLE_PORTRAIT_WITH_MATCH = 103          // 带回合
    const val STYLE_PORTRAIT_WITH_DETAIL = 104         // 带具体数据
    const val STYLE_LANDSCAPE = 105
    const val STYLE_LANDSCAPE_WITH_TITLE = 106
    const val STYLE_LANDSCAPE_WITH_DETAIL = 107
    const val STYLE_LANDSCAPE_ORIGINALS = 108

    /**
     * Names are compared exactly with the style's name, and the "(2:3)" prefix marks the portrait
     * names.
     */
    const val BLANK_VIDEO_PORTRAIT  = "(2:3) Blank Video Portrait"
    const val CATEGORIES_PORTRAIT   = "(2:3) Categories Portrait"
    const val FULL_DESC_MATCH_PORTRAIT   = "(2:3) Full Desc Match Portrait"
    const val HIGHLIGHT_MATCH_PORTRAIT   = "(2:3) Highlight Match Portrait"
    const val MATCH_PORTRAIT             = "(2:3) Match Portrait"
    const val BLANK_VIDEO_LANDSCAPE      = "Blank Video Landscape"
    const val FULL_DESC_MOVIE_LANDSCAPE  = "Full Desc Movie Landscape"
    const val CATEGORIES_LANDSCAPE       = "Categories Landscape"
    const val ORIGINALS_LANDSCAPE        = "Originals Landscape"
}
