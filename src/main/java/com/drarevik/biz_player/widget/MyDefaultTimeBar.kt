package com.drarevik.biz_player.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The controller's time bar (id exo_progress in the controller layout). ExoPlayerView sets its
 * key time increment and focus; ControllerHelper watches its focus.
 */
class MyDefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr)
