/*
 * Base display model for layout items that picks text for the profile's current language and turns
 * a playlist style name into a numeric style code. Titles and descriptions come from the first
 * locale_descriptions entry whose code equals the current language id, falling back to the plain
 * fields. currentPlaylistStyle falls back to a style field of the concrete subclass, and
 * playlistStyleType maps that style's name to a code that isPortrait and the show predicates test.
 * Neither getter caches, so a change to the subclass style shows up on the next read unless a
 * value was set explicitly.
 */
package com.drarevik.module_mola_api.layout

import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.content.LocaleDescription
import com.drarevik.module_mola_api.profile.ProfileRepository

open class LayoutUIBean (
        var title: String? = null,
        var content_type: String? = null,
        var permission: Int? = null,
        var description: String? = null,
        var match_end: String? = null,
        var match_start: String? = null,
        var locale_descriptions: List<LocaleDescription>? = null) {
    /**
     * An item is free when it is a trailer or its permission is 2 or 3; a null permission on other
     * content types counts as not free.
     */
    fun isFreeForWatch(): Boolean {
        return content_type == ContentType.trailers || permission == 3 || permission == 2
    }

    /**
     * The JVM getter is named multiLanguageTitle so that it does not clash with the explicit
     * getMultiLanguageTitle method below.
     */
    val multiLanguageTitle: String @JvmName("multiLanguageTitle") get() = getMultiLanguageTitle()

    fun getMultiLanguageTitle(): String {
        if (!locale_descriptions.isNullOrEmpty()) {
            locale_descriptions?.forEach {
                if (it.code == ProfileRepository.getLanguage()?.languageId) {
                    // The first matching entry wins, and later entries with the same code are
                    // ignored; a match with a null title still falls back to the base title.
                    return it.title ?: title.exceptNull()
                }
            }
        }
        return title.exceptNull()
    }

    /**
     * Uses the same lookup as the title, returning the matched entry's description or else the
     * base description.
     */
    fun getMultiLanguageDescription(): String {
        if (!locale_descriptions.isNullOrEmpty()) {
            locale_descriptions?.forEach {
                if (it.code == ProfileRepository.getLanguage()?.languageId) {
                    return it.description ?: description.exceptNull()
                }
            }
        }
        return description.exceptNull()
    }

    // Falls back to the style carried by the concrete subclass when none was set explicitly
    var currentPlaylistStyle: LayoutPlaylistContentStyle? = null
        get() {
            // An explicitly set style wins; for LayoutPlaylistBean, force_child_style is preferred
            // over content_style.
            return field ?: when (this) {
                is LayoutPlaylistItem -> {
                    this.content_style
                }
                is ContentBean -> {
                    this.content_style
                }
                is LayoutCollectionItem -> {
                    this.playlist_style
                }
                is LayoutPlaylistBean -> {
                    this.force_child_style ?: this.content_style
                }
                else -> null
            }
        }

    /**
     * ContentHeight 会在这处理！
     */
    var playlistStyleType: Int? = null
        get() {
            return field ?: run {
                // Stays 101 when the style is null, its name is unknown, or it is
                // CATEGORIES_PORTRAIT, whose branch is empty; for example, "(2:3) Match Portrait"
                // gives 103.
                var contentHeight: Int = LayoutPlaylistStyle.STYLE_PORTRAIT
                when (currentPlaylistStyle?.name) {
                    LayoutPlaylistStyle.BLANK_VIDEO_PORTRAIT -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_PORTRAIT
                    }
                    LayoutPlaylistStyle.CATEGORIES_PORTRAIT -> {
                    }
                    LayoutPlaylistStyle.FULL_DESC_MATCH_PORTRAIT -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_DETAIL
                    }
                    LayoutPlaylistStyle.HIGHLIGHT_MATCH_PORTRAIT -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_TITLE
                    }
                    LayoutPlaylistStyle.MATCH_PORTRAIT -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_MATCH
                    }
                    LayoutPlaylistStyle.BLANK_VIDEO_LANDSCAPE -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_LANDSCAPE
                    }
                    LayoutPlaylistStyle.FULL_DESC_MOVIE_LANDSCAPE -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_LANDSCAPE_WITH_DETAIL
                    }
                    LayoutPlaylistStyle.CATEGORIES_LANDSCAPE -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_LANDSCAPE
                    }
                    LayoutPlaylistStyle.ORIGINALS_LANDSCAPE -> {
                        contentHeight = LayoutPlaylistStyle.STYLE_LANDSCAPE_ORIGINALS
                    }
                }
                contentHeight
            }
        }

    fun showReminderMe(): Boolean {
        // match_start is parsed on every call, and the result is true only while that time is
        // still later than now.
        return match_start != null && TimeUtils.getTimeLongMillis(match_start!!) > TimeUtils.getTimeInMillisNow()
    }

    fun isPortrait(): Boolean {
        // For example, 103 counts as portrait and 105 does not; an explicitly set code below 101
        // also counts as portrait.
        return playlistStyleType.exceptNull() <= LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_DETAIL
    }

    fun showTitle(): Boolean {
        // True for codes 102, 103, 104, 106 and 107; the name mapping never yields 106, so that
        // code comes only from an explicit value.
        return showAllDetail()
                || playlistStyleType == LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_MATCH
                || playlistStyleType == LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_TITLE
                || playlistStyleType == LayoutPlaylistStyle.STYLE_LANDSCAPE_WITH_TITLE
    }

    fun showMatchType(): Boolean {
        // True only for codes 103, 104 and 107.
        return showAllDetail() || playlistStyleType == LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_MATCH
    }

    /**
     * 展示全部/具体描述
     */
    fun showAllDetail(): Boolean {
        // Only codes 104 and 107 count as detail styles.
        return playlistStyleType == LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_DETAIL || playlistStyleType == LayoutPlaylistStyle.STYLE_LANDSCAPE_WITH_DETAIL
    }
}
