/*
 * Drives the player's control bar for focus-based navigation. Construction looks up the zoom,
 * caption, setting and audio buttons, their labels, the list view and the bar wrapper in the
 * player layout, and init() then attaches listeners to them. When the controller appears, focus
 * goes to the time bar and the option buttons are dimmed. After that, focus alone decides which
 * button is bright and has its label shown. Gaining focus on any handled view hides the list view,
 * and track selection is forwarded to a helper built from the same view and selector.
 */
package com.drarevik.biz_player.util

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.drarevik.biz_player.R
import com.drarevik.biz_player.widget.ExoPlayerView

/**
 * Every lookup below runs at construction, so each id must exist in the player layout, or the null
 * result fails assignment to the non-null field.
 */
class ControllerHelper(val playerView: ExoPlayerView, val trackSelector: DefaultTrackSelector) {
    val ibZoom: ImageButton = playerView.findViewById(R.id.ib_zoom)
    val tvZoomSelected: TextView = playerView.findViewById(R.id.tv_zoom_selected)

    val ibCaption: ImageButton = playerView.findViewById(R.id.ib_caption)
    val tvSubtitlesSelected: TextView = playerView.findViewById(R.id.tv_subtitles_selected)

    val ibSetting: ImageButton = playerView.findViewById(R.id.ib_setting)
    val tvSettingsSelected: TextView = playerView.findViewById(R.id.tv_settings_selected)

    val ibAudio: ImageButton = playerView.findViewById(R.id.ib_audio)
    val tvAudioSelected: TextView = playerView.findViewById(R.id.tv_audio_selected)

    val rvDataController: RecyclerView = playerView.findViewById(R.id.rv_data_controller)

    val wrapperPlayerBar: View = playerView.findViewById(R.id.wrapper_player_bar)
    val timeBar: View = playerView.findViewById(R.id.exo_progress)

    private val trackSelectorHelper = TrackSelectorHelper(playerView, trackSelector)

    fun init() {
        initControllerShowListener()
        initBottomFocusListener()
        initBottomClickListener()

        ibZoom.visibility = VISIBLE
    }

    fun setupTrackSelection() {
        trackSelectorHelper.setupTrackSelection()
    }

    private fun initControllerShowListener() {
        playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
            if (visibility == VISIBLE) {
                playerView.timeBar.requestFocus()

                ibAudio.alpha = 0.5f
                ibCaption.alpha = 0.5f
                ibSetting.alpha = 0.5f

                rvDataController.visibility = GONE
            }
        })
    }

    private fun initBottomFocusListener() {
        // Losing focus fades the wrapper to 0.01 rather than hiding it, so it keeps its layout
        // space while looking gone.
        playerView.timeBar.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                rvDataController.visibility = GONE
                wrapperPlayerBar.alpha = 1f
            } else {
                wrapperPlayerBar.alpha = 0.01f
            }
        }

        // All four buttons follow one pattern: focus makes the button opaque, shows its label and
        // hides the list; losing focus dims it to 0.5, the same alpha set when the controller
        // appears.
        ibZoom.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                rvDataController.visibility = GONE

                view.alpha = 1f
                tvZoomSelected.visibility = VISIBLE
            } else {
                view.alpha = 0.5f
                tvZoomSelected.visibility = GONE
            }
        }

        ibCaption.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                rvDataController.visibility = GONE

                view.alpha = 1f
                tvSubtitlesSelected.visibility = VISIBLE
            } else {
                view.alpha = 0.5f
                tvSubtitlesSelected.visibility = GONE
            }
        }

        ibAudio.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                rvDataController.visibility = GONE

                view.alpha = 1f
                tvAudioSelected.visibility = VISIBLE
            } else {
                view.alpha = 0.5f
                tvAudioSelected.visibility = GONE
            }
        }

        ibSetting.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                rvDataController.visibility = GONE

                view.alpha = 1f
                tvSettingsSelected.visibility = VISIBLE
            } else {
                view.alpha = 0.5f
                tvSettingsSelected.visibility = GONE
            }
        }
    }

    private fun initBottomClickListener() {
        // Only RESIZE_MODE_ZOOM goes to FIT, and any other mode, such as FILL, goes to ZOOM.
        // Entering ZOOM shows the zoom_out icon with the fit-on-screen string, and entering FIT
        // shows the zoom_in icon with the fill-on-screen string.
        ibZoom.setOnClickListener {
            if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                ibZoom.setBackgroundResource(R.drawable.ic_zoom_in)
                tvZoomSelected.setText(R.string.player_fill_on_screen)
            } else {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                ibZoom.setBackgroundResource(R.drawable.ic_zoom_out)
                tvZoomSelected.setText(R.string.player_fit_on_screen)
            }
        }
    }


}
