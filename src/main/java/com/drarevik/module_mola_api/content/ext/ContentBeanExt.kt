/*
 * Builds Bundles that carry content identity and playback extras, and maps ContentType constants
 * to the type names used in HTTP requests. buildContentBundle always stores the type and id under
 * ContentBeanKey keys and adds each optional extra only when it is given.
 */
package com.drarevik.module_mola_api.content.ext

import android.os.Bundle
import com.drarevik.module_mola_api.content.AgeRating
import com.drarevik.module_mola_api.content.BugLogo
import com.drarevik.module_mola_api.content.ContentType

object ContentBeanExt {

    fun buildContentBundle(
        contentId: String,
        contentType: String,
        timePositionSecond: Int? = null,
        isFree: Boolean? = null,
        ageRating: AgeRating? = null,
        bugLogo: BugLogo? = null,
        seriesTitle: String? = null
    ): Bundle {
        val prop = Bundle()
        prop.apply {
            putString(ContentBeanKey.CONTENT_TYPE, contentType)
            putString(ContentBeanKey.CONTENT_ID, contentId)

            // Optional values are stored only when non-null, so a missing key means "not given"; a
            // reader's getInt then returns its default instead of a stored value.
            timePositionSecond?.let {
                putInt(ContentBeanKey.TIME_POSITION_SECOND, it)
            }
            isFree?.let {
                putBoolean(ContentBeanKey.IS_FREE, it)
            }
            ageRating?.let {
                putParcelable(ContentBeanKey.AGE_RATING, it)
            }
            bugLogo?.let {
                putParcelable(ContentBeanKey.BUG_LOGO, it)
            }
            seriesTitle?.let {
                putString(ContentBeanKey.SERIES_TITLE, it)
            }
        }
        return prop
    }

    /**
     * Compares by equality against the ContentType constants; any other string, including null,
     * maps to "movie".
     */
    fun String?.getHttpRequestContentType(): String {
        return when (this) {
            ContentType.movies -> "movie"
            ContentType.trailers -> "trailer"
            ContentType.series -> "tvseries"
            ContentType.seasons -> "tvseason"
            ContentType.episodes -> "tvepisode"
            ContentType.LIVE_PROGRAMS -> "liveprogram"
            ContentType.LIVE_REPLAY -> "livereplay"
            else -> "movie"
        }
    }

    @JvmName("httpRequestContentTypeOf") fun getHttpRequestContentType(contentType: String?): String = contentType.getHttpRequestContentType()

}
