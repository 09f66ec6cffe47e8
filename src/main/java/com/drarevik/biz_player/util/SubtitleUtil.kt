/*
 * Turns the playback API's subtitle list into ExoPlayer subtitle configurations, picking a MIME
 * type from each URL's extension and dropping any entry that is not SRT or WebVTT.
 */
package com.drarevik.biz_player.util

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import com.drarevik.module_mola_api.playback.response.SubTitles

object SubtitleUtil {
    /**
     * A null list gives an empty result, and a null subtitleUrl on any entry throws at the !!
     * operator. For example, "a.SRT?x=1" matches srt ignoring case, while "a.ass" gets an empty
     * MIME type and is skipped.
     */
    fun prepareSubtitles(listSubtitles: List<SubTitles>?): MutableList<MediaItem.SubtitleConfiguration> {
        val prepareSubtitles = mutableListOf<MediaItem.SubtitleConfiguration>()
        listSubtitles?.forEach { subtitle ->
            val subtitleUrl = subtitle.subtitleUrl!!
            val extensionSubtitle = getExtensionSubtitle(subtitleUrl)
            val mimeType = when {
                extensionSubtitle.equals("srt", true) -> MimeTypes.APPLICATION_SUBRIP
                extensionSubtitle.equals("vtt", true) -> MimeTypes.TEXT_VTT
                else -> ""
            }

            if (mimeType.isNotBlank()) {
                // The language doubles as the track label, every entry carries the default
                // selection flag, and role flags are 0.
                val prepareSubtitle = MediaItem.Subtitle(
                    Uri.parse(subtitleUrl), mimeType, subtitle.language, C.SELECTION_FLAG_DEFAULT, 0, subtitle.language)
                prepareSubtitles.add(prepareSubtitle)
            }
        }

        return prepareSubtitles
    }

    private fun getExtensionSubtitle(url: String): String? {
        // Takes the text after the last dot, ignoring any query or fragment, so "sub.en.vtt" gives
        // "vtt". No dot gives null, which matches neither extension.
        val path = url.substringBefore('?').substringBefore('#')
        val dotIndexOf: Int = path.lastIndexOf('.')
        return if (dotIndexOf >= 0) {
            path.substring(dotIndexOf + 1)
        } else null
    }
}
