/*
 * Builds an overlay panel with two lists of tracks, backed by the player's shared
 * DefaultTrackSelector; clicking a row rewrites the selector parameters so that playback switches
 * track. A click in the first list always sets a selection override. A click in the second list
 * either disables the renderer, when both group and track are -1, or re-enables it together with
 * an override. setChoicesUI marks the current choices once, and only after the selector has mapped
 * track info. The panel consumes every touch while it is shown, and both back and the close button
 * hide it.
 */
package com.drarevik.biz_player.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.drarevik.biz_player.R
import com.drarevik.biz_player.adapter.TrackViewAdapter

class TrackSelectView : FrameLayout, View.OnClickListener {

    private lateinit var mAudioRv: RecyclerView
    private lateinit var mSubtitleRv: RecyclerView
    private var mAudioTrackAdapter: TrackViewAdapter? = null
    private var mSubtitleTrackAdapter: TrackViewAdapter? = null
    private val trackSelector: DefaultTrackSelector

    /**
     * This is the only constructor, and it takes no AttributeSet, so the view is created in code
     * rather than from XML.
     */
    constructor(context: Context, trackSelector: DefaultTrackSelector) : super(context) {
        this.trackSelector = trackSelector
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the inflated layout directly as this FrameLayout's
        // children.
        LayoutInflater.from(context)
            .inflate(R.layout.player_track_select, this)

        findViewById<View>(R.id.bt_language_close)
            .setOnClickListener(this)

        mAudioRv = findViewById(R.id.rv_audios)
        mAudioRv.layoutManager = LinearLayoutManager(context)

        mSubtitleRv = findViewById(R.id.rv_subtitles)
        mSubtitleRv.layoutManager = LinearLayoutManager(context)

        mAudioTrackAdapter = TrackViewAdapter(
            trackSelector,
            1,
            object : TrackViewAdapter.TrackViewCallback {
                override fun onTrackClick(
                    trackGroupArray: TrackGroupArray?,
                    select: String?,
                    rendererIndex: Int,
                    groupIndex: Int,
                    trackIndex: Int
                ) {
                    // buildUponParameters starts from the current parameters, so other settings
                    // survive, and setParameters triggers a new track selection.
                    val newParameters = trackSelector.buildUponParameters()
                    newParameters.setSelectionOverride(
                        rendererIndex, trackGroupArray!!,
                        DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                    )
                    trackSelector.setParameters(newParameters)
                }

                override fun onTrackSelect(rendererIndex: Int, totalTracks: Int, trackIndex: Int) {

                }
            }
        )
        mAudioRv.adapter = mAudioTrackAdapter

        mSubtitleTrackAdapter = TrackViewAdapter(
            trackSelector,
            2,
            object : TrackViewAdapter.TrackViewCallback {
                override fun onTrackClick(
                    trackGroupArray: TrackGroupArray?,
                    select: String?,
                    rendererIndex: Int,
                    groupIndex: Int,
                    trackIndex: Int
                ) {
                    val newParameters = trackSelector.buildUponParameters()
                    // Both indexes being -1 means no track, so the whole renderer is turned off.
                    if (groupIndex == -1 && trackIndex == -1) {
                        newParameters.setRendererDisabled(rendererIndex, true)
                    } else {
                        // The renderer must be re-enabled explicitly, because an earlier "off"
                        // choice leaves it disabled and an override alone would have no effect.
                        newParameters.setRendererDisabled(rendererIndex, false)
                        newParameters.setSelectionOverride(
                            rendererIndex, trackGroupArray!!,
                            DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                        )
                    }
                    trackSelector.setParameters(newParameters)
                }

                override fun onTrackSelect(rendererIndex: Int, totalTracks: Int, trackIndex: Int) {

                }

            }
        )
        mSubtitleRv.adapter = mSubtitleTrackAdapter
    }

    /**
     * Returns true only when the panel was visible and has now been hidden, so the caller knows
     * the back press was consumed.
     */
    fun onBackPressed(): Boolean {
        if (this.visibility == VISIBLE) {
            hide()
            return true
        }
        return false
    }

    fun show() {
        this.visibility = VISIBLE
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun hide() {
        this.visibility = GONE
    }

    override fun onClick(view: View) {
        if (view.id == R.id.bt_language_close) {
            hide()
        }
    }

    /**
     * Returning true for every touch keeps touches from passing through to the views behind the
     * panel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    private var isChoicesUISet = false

    fun setChoicesUI() {
        // If the mapped info is still null, the flag stays false, so a later call can retry.
        if (!isChoicesUISet && trackSelector.currentMappedTrackInfo != null) {
            isChoicesUISet = true
            mAudioTrackAdapter!!.setChoose()
            mSubtitleTrackAdapter!!.setChoose()
        }
    }

}
