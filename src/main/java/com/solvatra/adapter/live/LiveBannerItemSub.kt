/*
 * Adapter for a horizontal banner strip that shows each item's image and reports clicks and focus
 * to optional callbacks. LiveBannerItemSubDiffCallBack decides which items changed when a new list
 * is submitted. Gaining focus enlarges the cover and paints the card border, and losing focus
 * shrinks it and removes the border.
 */
package com.solvatra.adapter.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.solvatra.R
import com.solvatra.databinding.ItemHomeBannerSubBinding
import com.solvatra.util.AnimUtil.imageScaleDown
import com.solvatra.util.AnimUtil.imageScaleUp

class LiveBannerItemSub(
    private val onContentItemClick: ((LayoutBannerBeanItem) -> Unit)? = null
    ,var onFocusView: ((View) -> Unit)? = null,
) : ListAdapter<LayoutBannerBeanItem, RecyclerView.ViewHolder>(LiveBannerItemSubDiffCallBack()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LiveBannerItemSubViewHolder(
            ItemHomeBannerSubBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates LiveBannerItemSubViewHolder.
        val viewBinding = (holder as LiveBannerItemSubViewHolder).viewBinding

        with(viewBinding) {
            ivItemBannerCover.loadByGlide(data.image_url)
            // Listeners are set again on every bind so a recycled view reports the item now bound
            // to it.
            root.setOnClickListener {
                onContentItemClick?.invoke(data)
            }

            root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // The scale and border change is posted to the card's message queue, so it
                    // runs after the focus callback returns.
                    mcvItemBannerCover.post {
                        viewBinding.ivItemBannerCover.imageScaleUp()
                        mcvItemBannerCover.strokeColor =
                            v.context.resources.getColor(R.color.colorPlBorderDefault)

                    }
                    // Called at once on focus gain, not posted, and never on focus loss.
                    onFocusView?.invoke(v)
                } else {
                    mcvItemBannerCover.post {
                        viewBinding.ivItemBannerCover.imageScaleDown()
                        // A stroke color of 0 is fully transparent, so the border disappears.
                        mcvItemBannerCover.strokeColor = 0

                    }
                }
            }

        }
    }
}
