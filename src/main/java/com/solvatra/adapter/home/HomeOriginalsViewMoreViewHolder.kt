/*
 * Shows the trailing "view more" tile of a home row and reports its focus changes and clicks. bind
 * first sizes the tile's card wrapper to match the row's style. It then installs a focus listener
 * with the same dimming and outline as the content tiles, and a click listener that passes the
 * row's id, title and type to HomeLayoutListener.
 */
package com.solvatra.adapter.home

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.drarevik.module_mola_api.layout.LayoutPlaylistStyle
import com.solvatra.R
import com.solvatra.databinding.ItemViewmoreBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.listener.OriginalsListener

class HomeOriginalsViewMoreViewHolder internal constructor(
    val viewBinding: ItemViewmoreBinding,
    val homeLayoutListener: HomeLayoutListener? = null,
    private val originalsListener: OriginalsListener? = null
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(
        id: String?,
        title: String?,
        rowPosition: Int? = null,
        layoutPlaylistStyleType: Int? = null,
        layoutPlaylistItem: LayoutPlaylistItem? = null,
        type: Int? = null
    ) {
        // A null style skips resizing, so the recycled view keeps whatever layout params it
        // already had.
        if (layoutPlaylistStyleType != null) {
            val params = viewBinding.wrapperViewmore.layoutParams as ViewGroup.MarginLayoutParams
            when (layoutPlaylistStyleType) {
                // Landscape originals rows get a tile sized from the _639px and _360px dimensions
                // with no margins. Every other style gets a tile sized from _242px and _362px,
                // pushed down by the _12px top margin.
                LayoutPlaylistStyle.STYLE_LANDSCAPE_ORIGINALS -> {
                    params.setMargins(0, 0, 0, 0)
                    params.width =
                        viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._639px)
                    params.height =
                        viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._360px)
                }
                else -> {
                    params.setMargins(
                        0,
                        viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._12px),
                        0,
                        0
                    )
                    params.width =
                        viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._242px)
                    params.height =
                        viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._362px)
                }
            }
            // Assigning the params back is what makes the view apply the changed size and margins.
            viewBinding.wrapperViewmore.layoutParams = params
        } // end if
        // focus event
        with(viewBinding.root) {
            setOnFocusChangeListener { v, hasFocus ->
                when (hasFocus) {
                    true -> {
                        alpha = 1F
                        viewBinding.wrapperViewmore.setStrokeColor(
                            v.context.resources.getColor(
                                R.color.colorPlBorderDefault
                            )
                        )
                        this.post {
                            homeLayoutListener?.onFocusView(v, rowPosition)
                            // layoutPlaylistItem may be null here, and it is passed on unchanged.
                            originalsListener?.onOriginalsItemFocus(layoutPlaylistItem)
                        }
                    }
                    false -> {
                        alpha = .5F
                        viewBinding.wrapperViewmore.setStrokeColor(Color.TRANSPARENT)
                    }
                }
            } // end focus event
            setOnClickListener {
                // Each nullable argument goes through exceptNull before it reaches the listener.
                homeLayoutListener?.onViewMoreItemClick(
                    id.exceptNull(),
                    title.exceptNull(),
                    type.exceptNull()
                )
            }
        }
    }
}
