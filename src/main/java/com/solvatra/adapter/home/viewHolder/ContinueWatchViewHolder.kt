/*
 * Binds one continue-watching entry to a landscape card. It loads the cover, shows the title and
 * sizes a progress bar from the item's duration and playback position. Clicks and focus changes go
 * to the HomeLayoutListener given through setListener. The click and focus lambdas read that field
 * only when an event fires, so a listener set after bind still receives events. Focus also scales
 * the cover and switches the card border colour.
 */
package com.solvatra.adapter.home.viewHolder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.solvatra.R
import com.solvatra.databinding.ItemContinueWatchingViewBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.util.AnimUtil

class ContinueWatchViewHolder(val viewBinding: ItemContinueWatchingViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * When this is null, clicks and focus changes still animate the card but notify nobody.
     */
    private var homeLayoutListener: HomeLayoutListener?=null

    fun setListener(listener:HomeLayoutListener?){
        homeLayoutListener=listener
    }

    fun bind(
        data: ContinueWatchResult,
        position: Int,
        rowPosition:Int?=null
    ) {
        viewBinding.apply {
            ivItemLandscapeCover.loadByGlide(data.cover_landscape)
            incItemDetail.tvItemTitle.text = data.title
            incItemDetail.tvItemTitle.visibility = View.VISIBLE
            val duration:Int?=data.duration
            // playback position converted to the unit of duration
            val timePosition:Int?=data.time_position?.div(60)

            // Integer division by 60 truncates: a time_position of 150 becomes 2. If either value
            // is null, the bar is reset to empty.
            if(duration!=null && timePosition!=null){
                // A position at or past the end shows a full bar on a 0–100 scale instead of on
                // the duration's scale. For example, duration 45 and time_position 2760 give 46,
                // so the bar shows 100 of 100.
                if(timePosition>=duration){
                    pbTime.max=100
                    pbTime.progress=100
                }else{
                    // For example, duration 45 and time_position 1200 give 20, so the bar fills 20
                    // of 45.
                    pbTime.max=duration
                    pbTime.progress=timePosition
                }
            }else{
                // Only progress is reset here. max keeps whatever value an earlier bind of this
                // recycled holder set.
                pbTime.progress=0
            }
            // Both listeners are replaced on every bind, so a reused holder reports the item it
            // currently shows.
            root.setOnClickListener {
                homeLayoutListener?.onContinueWatchClick(data)
            }
            root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // The scale and border changes are posted to run later on the UI thread. The
                    // onFocusView call below runs at once, before them.
                    mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleUp(ivItemLandscapeCover)
                        mcvItemLandscapeCover.strokeColor= v.context.resources.getColor(R.color.colorPlBorderDefault)
                    }
                    // rowPosition is null when bind was called without it, and the listener
                    // receives that null.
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
