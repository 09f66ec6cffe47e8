/*
 * Holds the Bundle key strings that buildContentBundle writes; readers must use the same keys to
 * get the entries back.
 */
package com.drarevik.module_mola_api.content.ext

object ContentBeanKey {

    const val CONTENT_TYPE = "content_type"
    const val CONTENT_ID = "content_id"
    const val TIME_POSITION_SECOND = "time_position_second"
    const val IS_FREE = "is_free"
    const val AGE_RATING = "age_rating"
    const val BUG_LOGO = "BUG_LOGO"
    const val SERIES_TITLE = "series_title"

}
