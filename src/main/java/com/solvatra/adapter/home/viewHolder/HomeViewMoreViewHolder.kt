/*
 * Binds the trailing view-more tile of a rail: it sizes the tile by playlist style, draws a border
 * while the tile has focus, and passes focus and click events to HomeLayoutListener.
 */
package com.solvatra.adapter.home.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.solvatra.R
import com.solvatra.databinding.ItemViewmoreBinding
import com.solvatra.listener.HomeLayoutListener

class HomeViewMoreViewHolder(
    val viewBinding: ItemViewmoreBinding,
    val homeLayoutListener: HomeLayoutListener? = null
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Inside the let block below, type means layoutPlaylistStyleType and hides the parameter; the
     * click handler uses the parameter, with id, title and type passed through exceptNull.
     */
    fun bind(id: String?, title: String?, rowPosition: Int? = null, layoutPlaylistStyleType: Int? = null, type: Int?=null) {
        layoutPlaylistStyleType?.let { type ->
            viewBinding.wrapperViewmore.layoutParams = viewBinding.wrapperViewmore.layoutParams.apply {
                if (105 == type) { // layout_playlist_style_type：105是16：9
                    width = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._320px)
                    height = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._180px)
                } else {
                    width = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._223px)
                    height = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._334px)
                }
            }
        }

        // Each bind replaces the earlier listeners, so they always use the latest arguments.
        viewBinding.root.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                viewBinding.wrapperViewmore.setStrokeColor(view.context.resources.getColor(R.color.colorPlBorderDefault))
                homeLayoutListener?.onFocusView(view, rowPosition)
            } else {
                // Stroke color 0 is fully transparent, which removes the focus border.
                viewBinding.wrapperViewmore.setStrokeColor(0)
            }
        }

        viewBinding.root.setOnClickListener {
            homeLayoutListener?.onViewMoreItemClick(
                id.exceptNull(),
                title.exceptNull(),
                type.exceptNull()
            )
        }
    }
}
