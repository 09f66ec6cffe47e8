/*
 * Shows one landscape originals tile in a row of the home screen and wires up its click, focus and
 * D-pad handling. The constructor takes the cover image, ribbon and card views from the binding
 * only when it is an ItemOriginalsLandscapeViewItemSubBinding. bind then loads the landscape cover
 * and installs listeners that read those views. Gaining focus brightens the tile and outlines the
 * card, then posts a report of the view and row to HomeLayoutListener and of the item to
 * OriginalsListener. All key events share the mLastPressed timestamp, which throttles D-pad keys
 * that are held down.
 */
package com.solvatra.adapter.home

import android.graphics.Color
import android.view.KeyEvent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.solvatra.R
import com.solvatra.databinding.ItemOriginalsLandscapeViewItemSubBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.listener.OriginalsListener

class HomeOriginalsContentViewHolder internal constructor(
    val viewBinding: ViewBinding,
    val homeLayoutListener: HomeLayoutListener? = null,
    private val originalsListener: OriginalsListener? = null
) : RecyclerView.ViewHolder(viewBinding.root) {

    private lateinit var ivCover: ImageView
    private lateinit var ivRibbon: ImageView
    private lateinit var mcvCover: MaterialCardView
    private var mScaleSize: Float
    private var mScaleMargin: Int
    private val mScaleSizeLandscape: Float
    private val mScaleSizePortrait: Float
    private var mLastPressed: Long = 0
    /**
     * Minimum gap in milliseconds between two accepted ACTION_DOWN events; any faster repeat is
     * swallowed.
     */
    private val mKeyDelay: Int = 130

    init {
        mScaleSizeLandscape = 1F
        mScaleSizePortrait = 1F
        mScaleSize = 0F
        mScaleMargin = 0
        // The views are taken from the binding only for this layout type, which is also the only
        // type bind loads a cover into.
        if (viewBinding is ItemOriginalsLandscapeViewItemSubBinding) {
            ivCover = viewBinding.ivItemOriginalsCover
            ivRibbon = viewBinding.ivItemOriginalsRibbon
            mcvCover = viewBinding.mcvItemOriginalsCover
            mScaleSize = 1F
            mScaleMargin = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._100px)
        }
    }

    fun bind(
        data: LayoutPlaylistItem,
        listSize: Int,
        rowPosition: Int? = null,
        layoutPlaylistStyleType: Int? = null
    ) {

        when (viewBinding) {
            is ItemOriginalsLandscapeViewItemSubBinding -> {
                ivCover.loadByGlide(data.cover_landscape)
            }
        }

        with(viewBinding.root) {
            setOnClickListener {
                homeLayoutListener?.onContentItemClick(
                    data.contentId.exceptNull(),
                    data.contentType.exceptNull()
                )
            }
            // focus event
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    alpha = 1F
                    mcvCover.setStrokeColor(v.context.resources.getColor(R.color.colorPlBorderDefault))
                    // Posting lets the focus change finish before either listener is told about
                    // it.
                    this.post {
                        homeLayoutListener?.onFocusView(v, rowPosition)
                        originalsListener?.onOriginalsItemFocus(data)
                    }

                } else {
                    alpha = .5F
                    mcvCover.setStrokeColor(Color.TRANSPARENT)
                }
            }
            // key event
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP)
                    // Releasing a key resets the timestamp to 0, so the next press always passes
                    // the throttle whatever its timing.
                    mLastPressed = 0
                return@setOnKeyListener when {
                    event.action == KeyEvent.ACTION_DOWN -> when {
                        // Example with a held key repeating every 50 ms: a down at 1000 is
                        // accepted and stored, one at 1050 (gap 50) is consumed without updating
                        // the stamp, and one at 1150 (gap 150) is accepted again.
                        System.currentTimeMillis() - mLastPressed < mKeyDelay -> {
                            true
                        }
                        else -> {
                            mLastPressed = System.currentTimeMillis()
                            when (keyCode) {
                                // Left is never consumed here, so the parent handles it at every
                                // position.
                                KeyEvent.KEYCODE_DPAD_LEFT -> when (bindingAdapterPosition) {
                                    else -> false
                                }
                                KeyEvent.KEYCODE_DPAD_RIGHT -> when (bindingAdapterPosition) {
                                    // On the last tile, right is consumed so focus cannot move
                                    // past the end of the row; this relies on listSize matching
                                    // the adapter's item count.
                                    listSize - 1 -> {
                                        true
                                    }
                                    else -> false
                                }
                                else -> {
                                    false
                                }
                            }
                        }
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
