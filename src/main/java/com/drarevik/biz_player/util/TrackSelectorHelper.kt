/*
 * Builds the quality, subtitle and audio pickers of the player controls from the track selector's
 * mapped track info, and applies the viewer's choice as a selection override. setupTrackSelection
 * finds one renderer per track type and turns each format into a PlayerData.Track holding a title,
 * an override and a default flag. It then passes the lists to the inner TrackSelectorListener,
 * which shows or hides each button and fills its adapter. The three buttons share one RecyclerView
 * by swapping adapters. Choosing an item calls selectTrack, which changes the DefaultTrackSelector
 * parameters and stores the chosen title in MMKV per renderer index, so the next listing can mark
 * that entry as the default.
 */
package com.drarevik.biz_player.util

import android.content.res.Resources
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.FixedTrackSelection
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.drarevik.biz_player.R
import com.drarevik.biz_player.adapter.PlayerSettingsAdapter
import com.drarevik.biz_player.bean.PlayerData
import com.drarevik.biz_player.widget.ExoPlayerView
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.utils.MmkvUtil
import com.drarevik.module_mola_api.analyze.AnalyzeRepository

class TrackSelectorHelper(playerView: ExoPlayerView, val trackSelector: DefaultTrackSelector) {

    /**
     * Each list is cleared and rebuilt by setupTrackSelection before it is handed to the listener.
     */
    private var mListQuality: MutableList<PlayerData.Track> = ArrayList()
    private var mListSubtitle: MutableList<PlayerData.Track> = ArrayList()
    private var mListAudio: MutableList<PlayerData.Track> = ArrayList()

    /**
     * This holds the inner TrackSelectorListener. It is a separate object from the
     * PlayerSettingsListener of the same name that is built in init.
     */
    private val listener = TrackSelectorListener()
    val ibCaption: ImageButton = playerView.findViewById(R.id.ib_caption)
    val tvSubtitlesSelected: TextView = playerView.findViewById(R.id.tv_subtitles_selected)

    val ibSetting: ImageButton = playerView.findViewById(R.id.ib_setting)
    val tvSettingsSelected: TextView = playerView.findViewById(R.id.tv_settings_selected)

    val ibAudio: ImageButton = playerView.findViewById(R.id.ib_audio)
    val tvAudioSelected: TextView = playerView.findViewById(R.id.tv_audio_selected)

    /**
     * One RecyclerView serves all three pickers. Each button's click handler sets its own adapter
     * on it before showing it.
     */
    val rvDataController: RecyclerView = playerView.findViewById(R.id.rv_data_controller)

    private val videoQualityAdapter: PlayerSettingsAdapter =
        PlayerSettingsAdapter(ibSetting)
    private val videoSubtitlesAdapter: PlayerSettingsAdapter = PlayerSettingsAdapter(ibCaption)
    private val videoAudioAdapter: PlayerSettingsAdapter = PlayerSettingsAdapter(ibAudio, -1)

    /**
     * The cast requires the player view to already hold an ExoPlayer when this helper is built;
     * otherwise construction throws ClassCastException.
     */
    private val player: ExoPlayer = playerView.player as ExoPlayer
    private val resources: Resources = playerView.resources
    private val subtitleView: SubtitleView? = playerView.subtitleView

    init {
        val listener = object : PlayerSettingsAdapter.PlayerSettingsListener {
            // Setting the next-down focus of the focused item to its owning button makes the D-pad
            // down key leave the list and go back to that button.
            override fun onItemFocused(button: ImageButton, focusedView: View) {
                focusedView.nextFocusDownId = button.id
            }

            // The track is applied first, then the list is hidden and focus goes back to the
            // button that opened it. Without the requestFocus call, focus would be left on a view
            // that is gone.
            override fun onItemSelected(button: ImageButton, track: PlayerData.Track) {
                selectTrack(track)
                rvDataController.visibility = View.GONE
                button.requestFocus()
            }


        }

        videoQualityAdapter.setListener(listener)
        videoSubtitlesAdapter.setListener(listener)
        videoAudioAdapter.setListener(listener)

        rvDataController.layoutManager = LinearLayoutManager(playerView.context, LinearLayoutManager.HORIZONTAL, false)
        initBottomClickListener()
    }

    private fun initBottomClickListener() {
        // All three click handlers follow the same steps. If the adapter is empty the click is
        // ignored, so an empty list never opens. Otherwise the shared list gets this adapter, the
        // matching "selected" label is hidden, and the list takes focus.
        ibCaption.setOnClickListener {
            if (videoSubtitlesAdapter.itemCount == 0) {
                return@setOnClickListener
            }
            rvDataController.adapter = videoSubtitlesAdapter
            tvSubtitlesSelected.visibility = View.GONE
            rvDataController.visibility = View.VISIBLE
            rvDataController.requestFocus()

            it.alpha = 1f
        }
        ibAudio.setOnClickListener {
            if (videoAudioAdapter.itemCount == 0) {
                return@setOnClickListener
            }
            rvDataController.adapter = videoAudioAdapter
            tvAudioSelected.visibility = View.GONE
            rvDataController.visibility = View.VISIBLE
            rvDataController.requestFocus()

            it.alpha = 1f
        }
        ibSetting.setOnClickListener {
            if (videoQualityAdapter.itemCount == 0) {
                return@setOnClickListener
            }
            rvDataController.adapter = videoQualityAdapter
            tvSettingsSelected.visibility = View.GONE
            rvDataController.visibility = View.VISIBLE
            rvDataController.requestFocus()

            it.alpha = 1f
        }
    }

    /**
     * This must run after the track selector has mapped tracks; while currentMappedTrackInfo is
     * null it returns without changing anything. Buttons whose track type has no renderer are
     * hidden. It can run more than once, because each list is cleared before it is refilled.
     */
    fun setupTrackSelection() {
        val currentMappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val trackNameProvider: TrackNameProvider = DefaultTrackNameProvider(resources)
        // Formatting the list-item string with two empty arguments leaves only the separator text
        // that the track name provider puts between the parts of a name. Both the quality parsing
        // and the audio parsing split on it.
        val connector = resources.getString(com.google.android.exoplayer2.ui.R.string.exo_item_list, "", "")
        val rendererCount = currentMappedTrackInfo.rendererCount

        var audioRenderer = -1
        var subtitleRenderer = -1
        var qualityRenderer = -1

        // Only renderers with at least one track group count. If two renderers share a type, the
        // later index wins.
        for (i in 0 until rendererCount) {
            currentMappedTrackInfo.getRendererType(i)
            val trackGroups = currentMappedTrackInfo.getTrackGroups(i)
            if (trackGroups.length > 0) {
                if (player?.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                    qualityRenderer = i
                    continue
                }
                if (player?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    subtitleRenderer = i
                    continue
                }
                if (player?.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                    audioRenderer = i
                    continue
                }
            }
        }

        if (qualityRenderer != -1) {
            mListQuality.clear()
            val trackGroups = currentMappedTrackInfo.getTrackGroups(qualityRenderer)
            val trackSelect = getTrackSelect(qualityRenderer)
            // temp holds the title of the previous kept entry, so only back-to-back duplicate
            // heights are skipped. The same height appearing again after a different one is added
            // twice.
            var temp: String? = ""
            var title: String
            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups[i]
                for (j in 0 until trackGroup.length) {
                    title = trackNameProvider.getTrackName(trackGroup.getFormat(j))
                    val track = PlayerData.Track()
                    try {
                        // Keeps only the height part of the resolution in the track name
                        title = title.substring(title.indexOf("×") + 2, title.indexOf(connector))
                        track.title = title
                        if (track.title != temp) {
                            temp = track.title
                            track.selectedByDefault = trackSelect == track.title
                            track.indexRenderer = qualityRenderer
                            track.tga = trackGroups
                            track.selectionOverride =
                                DefaultTrackSelector.SelectionOverride(i, *intArrayOf(j))
                            // getDRMLevel opens a new MediaDrm for each kept entry. Its
                            // constructor sits outside that method's try, so an unsupported scheme
                            // exception lands in the catch below and the track is dropped. On L3,
                            // a non-numeric title throws here and is dropped the same way, and
                            // heights above 720 are skipped.
                            if (getDRMLevel()[0] == "L3") {
                                val resolution = track.title!!.toInt()
                                if (resolution > MAX_L3_RESOLUTION) continue
                                else mListQuality.add(track)
                            } else {
                                mListQuality.add(track)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (mListQuality.size > 0) {
                // "Auto" goes in front with id -1 and no default flag. If no real height matches
                // the stored title, position 0 stays the default, and that position is "Auto".
                val mTrack = PlayerData.Track()
                mTrack.id = -1
                mTrack.title = "Auto"
                mTrack.indexRenderer = qualityRenderer
                mListQuality.add(0, mTrack)
            }
            listener?.qualityListed(mListQuality)
        } else {
            ibSetting.visibility = View.GONE
        }

        if (subtitleRenderer != -1) {
            mListSubtitle.clear()
            val trackGroups = currentMappedTrackInfo.getTrackGroups(subtitleRenderer)
            val trackSelect = getTrackSelect(subtitleRenderer)

            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups[i]
                for (j in 0 until trackGroup.length) {
                    val track = PlayerData.Track()
                    try {
                        val title =
                            trackNameProvider.getTrackName(trackGroup.getFormat(j))
                        track.title = title
                        // The default is matched on the full track name, which is the same string
                        // selectTrack stores for this renderer.
                        track.selectedByDefault = trackSelect == track.title
                        track.indexRenderer = subtitleRenderer
                        track.tga = trackGroups
                        track.selectionOverride =
                            DefaultTrackSelector.SelectionOverride(i, *intArrayOf(j))

                        track.country = trackGroup.getFormat(j).label
                        mListSubtitle.add(track)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // "Off" is marked default when the stored title is "Off", which is what selectTrack
            // stores when the viewer turns subtitles off.
            if (mListSubtitle.size > 0) {
                val mTrack = PlayerData.Track()
                mTrack.id = -1
                mTrack.title = "Off"
                mTrack.country = "off"
                mTrack.selectedByDefault = trackSelect == mTrack.title
                mTrack.indexRenderer = subtitleRenderer
                mListSubtitle.add(0, mTrack)
            }
            listener?.subtitleListed(mListSubtitle)
        } else {
            ibCaption.visibility = View.GONE
        }

        if (audioRenderer != -1) {
            val mLang = ArrayList<String>()
            mListAudio.clear()

            val trackSelect = getTrackSelect(audioRenderer)

            val trackGroups = currentMappedTrackInfo.getTrackGroups(audioRenderer)
            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups[i]
                for (j in 0 until trackGroup.length) {
                    val track = PlayerData.Track()
                    try {
                        val format = trackGroup.getFormat(j)
                        val language = trackNameProvider.getTrackName(format)
                        // For a name split into three parts, the first two are joined with "," and
                        // the last is dropped. Any other count keeps only the first part. For
                        // example, "A, B, C" gives "A,B".
                        val languages = language.split(connector)

                        if (languages.size == 3) {
                            track.title = languages[0] + "," + languages[1]
                        } else {
                            track.title = languages[0]
                        }
                        track.selectedByDefault = trackSelect == track.title
                        track.indexRenderer = audioRenderer
                        track.tga = trackGroups
                        track.selectionOverride =
                            DefaultTrackSelector.SelectionOverride(i, *intArrayOf(j))

                        // The duplicate key is the full track name plus the bitrate, checked
                        // against every entry seen so far. Two formats with the same name and
                        // bitrate keep only the first one.
                        if (!mLang.contains(language + format.bitrate)) {
                            mListAudio.add(track)
                            mLang.add(language + format.bitrate)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            listener?.audioListed(mListAudio)
        } else {
            ibAudio.visibility = View.GONE
        }
    }

    @Throws(UnsupportedSchemeException::class)
    private fun getDRMLevel(): Array<String> {
        var drmLevel: Array<String>
        val drm: MediaDrm
        drm = MediaDrm(C.WIDEVINE_UUID)
        try {
            val securityLevelProperty = drm.getPropertyString("securityLevel")
            val maxHdcpLevelProperty = drm.getPropertyString("maxHdcpLevel")
            drmLevel = arrayOf(securityLevelProperty, maxHdcpLevelProperty)
        } catch (e: UnsupportedSchemeException) {
            drmLevel = arrayOf("Unknown", "Unknown")
        } catch (e: MediaDrm.MediaDrmStateException) {
            val securityLevelProperty = drm.getPropertyString("securityLevel")
            drmLevel = arrayOf(securityLevelProperty, "Unknown")
        } finally {
            drm.release()
        }
        return drmLevel
    }

    /**
     * It scans every current selection and keeps the last FixedTrackSelection whose container MIME
     * type contains "audio", ignoring case. It returns null when the player is null or no
     * selection matches.
     */
    private fun checkSelectedAudioTrack(mPlayer: ExoPlayer?): Format? {
        var format: Format? = null
        val trackSelections = mPlayer?.currentTrackSelections
        if (trackSelections != null) {
            for (trackSelect in trackSelections.all) {
                if (trackSelect is FixedTrackSelection) {
                    val flag = trackSelect.selectedFormat.containerMimeType?.contains("audio", true) ?: false
                    if (flag) {
                        format = trackSelect.selectedFormat
                    }
                }
            }
        }
        return format
    }

    /**
     * Any id -1 entry clears the renderer's override. This includes quality "Auto" as well as
     * subtitle "Off". Subtitle "Off" hides the subtitle view; a real subtitle track shows it again.
     */
    private fun selectTrack(track: PlayerData.Track) {
        if (track.id == -1) {
            trackSelector.setParameters(trackSelector.buildUponParameters()
                .clearSelectionOverrides(track.indexRenderer))
            storeTrackSelect(track.indexRenderer, track)

            if (player.getRendererType(track.indexRenderer) == C.TRACK_TYPE_TEXT) subtitleView?.visibility = View.GONE
        } else {
            // A real entry without a TrackGroupArray cannot form an override, so the call does
            // nothing and nothing is stored.
            if (track.tga == null) return
            trackSelector.setParameters(trackSelector.buildUponParameters()
                .setSelectionOverride(track.indexRenderer, track.tga as TrackGroupArray,
                    track.selectionOverride))
            storeTrackSelect(track.indexRenderer, track)

            if (player.getRendererType(track.indexRenderer) == C.TRACK_TYPE_TEXT) subtitleView?.visibility = View.VISIBLE
        }

    }

    /**
     * Only for renderer index 2 is the track's country sent to AnalyzeRepository, with "off" used
     * when the track or its country is null. The title is stored under a key per renderer; for
     * example, index 1 uses "track select1".
     */
    private fun storeTrackSelect(rendererIndex: Int, track: PlayerData.Track?) {
        if (rendererIndex == 2) {
            AnalyzeRepository.getInstance().trackSubtitleLanguage(track?.country ?: "off")
        }
        val preId = "track select$rendererIndex"
        MmkvUtil.encode(preId, track?.title)
    }

    /**
     * It reads back the title stored by storeTrackSelect for the same renderer index.
     * DataExt.exceptNull turns the stored value into a non-null String for comparison with track
     * titles.
     */
    private fun getTrackSelect(rendererIndex: Int): String {
        val preId = "track select$rendererIndex"
        return DataExt.exceptNull(MmkvUtil.decodeString(preId))
    }

    inner class TrackSelectorListener {
        /**
         * Unlike the subtitle and audio lists, quality data is passed to the adapter on every
         * call, so a new listing replaces the old entries.
         */
        fun qualityListed(listQuality: List<PlayerData.Track>) {
            if (listQuality.isEmpty()) {
                ibSetting.visibility = View.GONE
            } else {
                ibSetting.visibility = View.VISIBLE
                for (s in TCL_DEVICE_MODEL) {
                    if (Build.MODEL == s) {
                        break
                    }
                }
                // If several tracks carry the default flag, the last one wins. If none does,
                // position 0 is used.
                var defaultQualityPosition = 0
                for ((position, track) in listQuality.withIndex()) {
                    if (track.selectedByDefault) {
                        defaultQualityPosition = position
                    }
                }
                videoQualityAdapter.setData(listQuality, defaultQualityPosition)
            }
        }

        fun subtitleListed(listSubtitle: List<PlayerData.Track>) {
            if (listSubtitle.isEmpty()) {
                ibCaption.visibility = View.GONE
            } else {
                ibCaption.visibility = View.VISIBLE
                // Subtitle data is set only while the adapter is still empty, so later calls keep
                // the first list. On that first fill, the default entry is applied right away
                // through selectTrack, which also sets the override and the subtitle view's
                // visibility.
                if (videoSubtitlesAdapter.itemCount == 0) {
                    ibCaption.visibility = View.VISIBLE
                    var defaultSubTitlePosition = 0
                    for ((position, track) in listSubtitle.withIndex()) {
                        if (track.selectedByDefault) {
                            defaultSubTitlePosition = position
                        }
                    }

                    videoSubtitlesAdapter.setData(listSubtitle, defaultSubTitlePosition)
                    selectTrack(listSubtitle[defaultSubTitlePosition])
                }
            }
        }

        fun audioListed(listAudio: List<PlayerData.Track>) {
            if (listAudio.isEmpty()) {
                ibAudio.visibility = View.GONE
            } else {
                ibAudio.visibility = View.VISIBLE

                // Like subtitles, audio data is set only on the first non-empty listing. Here the
                // default is only highlighted in the adapter and is not applied to the track
                // selector.
                if (videoAudioAdapter.itemCount == 0) {
                    ibAudio.visibility = View.VISIBLE
                    var defaultAudioPosition = 0
                    for ((position, track) in listAudio.withIndex()) {
                        if (track.selectedByDefault) {
                            defaultAudioPosition = position
                        }
                    }

                    videoAudioAdapter.setData(listAudio, defaultAudioPosition)
                }
            }
        }
    }

    companion object {
        val TCL_DEVICE_MODEL = arrayOf("43P725", "Smart TV", "BeyondTV", "Smart TV Pro")

        /**
         * This is compared with the height parsed from quality titles on L3 devices. A 720 entry
         * is kept and a 1080 entry is skipped.
         */
        private const val MAX_L3_RESOLUTION = 720
    }
}
