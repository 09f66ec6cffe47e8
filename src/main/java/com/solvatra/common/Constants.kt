/*
 * Holds shared string keys: page-jump keys, deep-link URIs, page-section and content-type tags,
 * subscription status values and unit-of-measure codes.
 */
package com.solvatra.common

object Constants {
    const val JUMP_TO_REMINDER_PAGE = "jump_to_reminder_page"
    const val JUMP_TO_SUBSCRIPTION_PAGE = "jump_to_subscription_page"

    const val DEEPLINK_MOVIE_DETAIL = "videoapp://stream.example/movie-detail/"
    const val DEEPLINK_HOME = "videoapp://stream.example/"
    const val DEEPLINK_CATEGORY = "videoapp://stream.example/categories/"
    const val DEEPLINK_WATCH = "videoapp://stream.example/watch"
    const val TOP_HEADER = "top_header"
    const val LAYOUT = "layout"
    const val BOTTOM_FOOTER = "bottom_footer"
    const val TOP_BANNER = "top_banner"

    const val LIVE = "live"
    const val REPLAY = "replay"
    const val LIVE_THIS_WEEK = "livethisweek"

    const val BANNER = "banner"
    const val COLLECTION = "collection"
    const val SUBSCRIPTION_ACTIVE = "ACTIVE"
    const val SUBSCRIPTION_CANCELLED = "CANCELLED"
    /**
     * Unlike the const values above, these four unit codes are mutable vars, so any code may
     * reassign them at runtime and every reader then sees the new value.
     */
    var UOM_TYPE_MONTH: String = "m"
    var UOM_TYPE_SEASON: String = "s"
    var UOM_TYPE_DAY: String = "d"
    var UOM_TYPE_YEAR: String = "y"
}
