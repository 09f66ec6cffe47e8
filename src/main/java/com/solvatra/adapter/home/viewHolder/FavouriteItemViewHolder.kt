/*
 * Binds one favourite item to a landscape card. It loads the cover, shows the title and, depending
 * on a constructor flag, a description of up to two lines. Clicks pass the bound FavouriteItemBean
 * to the HomeLayoutListener set through setListener. Focus changes scale the cover, toggle the
 * card border and report the focused view with its row position.
 */
package com.solvatra.adapter.home.viewHolder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.solvatra.R
import com.solvatra.databinding.ItemLandscapeViewBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.util.AnimUtil

/**
 * showDescription is fixed for the life of the holder, so every item bound to it shows or hides
 * the description in the same way.
 */
class FavouriteItemViewHolder(val viewBinding: ItemLandscapeViewBinding,
    private val showDescription: Boolean = true
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var homeLayoutListener: HomeLayoutListener?=null

    fun setListener(listener:HomeLayoutListener?){
        homeLayoutListener=listener
    }

    fun bind(
        data: FavouriteItemBean,
        position: Int,
        rowPosition:Int?=null
    ) {
        viewBinding.apply {
            ivItemLandscapeCover.loadByGlide(data.cover_landscape)

            incItemDetail.tvItemTitle.text = data.title
            incItemDetail.tvItemTitle.visibility = View.VISIBLE
            // GONE rather than INVISIBLE removes the description's space from the card. Both
            // branches set visibility, so a recycled view never keeps an earlier state.
            if (showDescription) {
                incItemDetail.tvItemDesc.maxLines = 2
                incItemDetail.tvItemDesc.text = data.description
                incItemDetail.tvItemDesc.visibility = View.VISIBLE
            } else {
                incItemDetail.tvItemDesc.visibility = View.GONE
            }

            root.setOnClickListener {
                homeLayoutListener?.onFavouriteClick(data)
            }
            // Effects are posted to the card as in the click path. Losing focus reverses the scale
            // and clears the border to transparent without notifying the listener.
            root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleUp(ivItemLandscapeCover)
                        mcvItemLandscapeCover.strokeColor= v.context.resources.getColor(R.color.colorPlBorderDefault)
                    }
                    homeLayoutListener?.onFocusView(v,rowPosition)
                } else {
                    mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleDown(ivItemLandscapeCover)
                        mcvItemLandscapeCover.strokeColor= Color.TRANSPARENT
                    }
                }
            }
        }
    }
}
