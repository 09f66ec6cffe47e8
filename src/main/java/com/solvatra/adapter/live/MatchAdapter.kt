/*
 * Renders a row of live-match cards, optionally followed by one "view all" card, and reports user
 * actions back through MatchListener. Data comes from the constructor or updateData. getItemCount
 * adds the extra slot, getItemViewType marks it, onCreateViewHolder inflates the matching layout,
 * and ViewHolder.bindMatch fills the card and attaches focus, click and key listeners. The host
 * decides where focus goes across rows, and this adapter always reports its row index as 0.
 */
package com.solvatra.adapter.live

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drarevik.module_base.ext.GlideExt
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchVideo
import com.solvatra.R
import com.solvatra.databinding.ItemMatchListBinding
import com.solvatra.databinding.ItemMatchListMoreBinding
import java.text.SimpleDateFormat
import kotlin.math.min

/**
 * View type for the trailing "view all" slot. onCreateViewHolder inflates the more-layout for it
 * and the match layout for every other type.
 */
const val MATCH_MORE_TYPE = 88666612

/**
 * liveMatchBean is only handed back through onViewAllClick, and matchList is replaced wholesale by
 * updateData.
 */
class MatchAdapter(
    private var liveMatchBean: LiveMatchBean?,
    private var matchList: MutableList<LiveMatchVideo>,
    private var listener: MatchListener,
    private val showViewAll: Boolean = true,
) : RecyclerView.Adapter<MatchAdapter.ViewHolder>() {

    /**
     * The focus-direction callbacks return whether the key event is consumed, and the key listener
     * passes that value straight back to the view.
     */
    interface MatchListener {
        fun onItemSelected(data: LiveMatchVideo)
        suspend fun onGetStatusReminder(id: String?): Boolean?
        fun onFocused(isFocus: Boolean, position: Int, view: View)
        fun onViewAllClick(liveMatchBean: LiveMatchBean?)
        fun onFocusUp(view: View, rowPosition: Int, itemPosition: Int): Boolean
        fun onFocusDown(view: View, rowPosition: Int, itemPosition: Int): Boolean
        fun onMostLeft(view: View): Boolean
    }

    /**
     * Keeps the passed list reference and redraws every row; a full refresh fits here because view
     * types are tied to positions.
     */
    fun updateData(list: MutableList<LiveMatchVideo>) {
        matchList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            MATCH_MORE_TYPE -> {
                val binding = ItemMatchListMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }

            else -> {
                val binding = ItemMatchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Example: with 3 matches and showViewAll, itemCount is 4, positions 0 to 2 return their own
     * index as the type and position 3 returns MATCH_MORE_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        if (!showViewAll) return position
        return if (position == (itemCount - 1)) MATCH_MORE_TYPE else position
    }

    /**
     * An empty list gives 0 even when showViewAll is set, so a lone "view all" card never appears;
     * otherwise the count is size plus one.
     */
    override fun getItemCount(): Int {
        return if (matchList.isNotEmpty()) matchList.size + if (showViewAll) 1 else 0 else 0
    }

    /**
     * With 3 matches, position 3 is clamped to index 2 by min.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The trailing "view all" item is bound with the last match's data
        holder.bindMatch(matchList[min(position, matchList.size - 1)])
    }


    /**
     * Holds either binding type behind ViewBinding, and bindMatch branches on the concrete class.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindMatch(videoData: LiveMatchVideo) {

            if (binding is ItemMatchListBinding) {
                binding.tvLive.setText(com.solvatra.R.string.all_live_now)

                // Times are in seconds and are multiplied by 1000 for epoch milliseconds; if
                // either is null, the time label and the live and remind visibility are left
                // untouched.
                val startTime = videoData.attributes?.startTime
                val endTime = videoData.attributes?.endTime
                if (startTime != null && endTime != null) {
                    binding.tvTimeMatch.text = SimpleDateFormat("HH:mm").format(startTime * 1000L)


                    // Now strictly between start and end means live; an end already passed means
                    // full time; anything else, including now equal to start, falls to upcoming.
                    if ((startTime * 1000L < System.currentTimeMillis()) && (endTime * 1000L > System.currentTimeMillis())) {
                        binding.tvLive.visibility = View.VISIBLE
                        binding.ivRemind.visibility = View.GONE
                    } else if (endTime * 1000L < System.currentTimeMillis()) {
                        binding.tvLive.visibility = View.GONE
                        binding.ivRemind.visibility = View.GONE
                        // The text was just reset above, so the suffix is appended once per bind.
                        binding.tvTimeMatch.append(" • ")
                        binding.tvTimeMatch.append(binding.tvTimeMatch.context.getString(com.solvatra.R.string.match_full_time))
                    } else {
                        binding.tvLive.visibility = View.GONE
                        binding.tvTimeMatch.append(" • ")
                        binding.tvTimeMatch.append(binding.tvTimeMatch.context.getString(com.solvatra.R.string.match_upcoming))
                    }
                }

                val homeTeam = videoData.attributes?.homeTeam
                val awayTeam = videoData.attributes?.awayTeam

                // Missing or empty team lists switch to a single-title layout that shows the
                // league icon and title in the home slot and hides the away views; otherwise only
                // the first team of each list is shown.
                if (homeTeam.isNullOrEmpty() || awayTeam.isNullOrEmpty()) {
                    var leagueLogo = videoData.attributes?.league?.attributes?.iconUrl
                    // An empty icon URL is treated like null, so the home logo is hidden instead
                    // of loaded.
                    if (leagueLogo.isNullOrEmpty()) {
                        leagueLogo = null
                    }
                    if (leagueLogo != null) {
                        GlideExt.loadByGlide(binding.ivLogoHome, leagueLogo)
                        binding.ivLogoHome.visibility = View.VISIBLE
                    } else {
                        binding.ivLogoHome.visibility = View.GONE
                    }
                    binding.tvTitleHome.text = videoData.attributes?.title
                    binding.ivLogoAway.visibility = View.GONE
                    binding.tvTitleAway.visibility = View.GONE
                } else {
                    binding.ivLogoAway.visibility = View.VISIBLE
                    binding.ivLogoHome.visibility = View.VISIBLE
                    binding.tvTitleAway.visibility = View.VISIBLE
                    GlideExt.loadByGlide(binding.ivLogoHome, homeTeam[0].attributes?.logo)
                    binding.tvTitleHome.text = homeTeam[0].attributes?.name
                    GlideExt.loadByGlide(binding.ivLogoAway, awayTeam[0].attributes?.logo)
                    binding.tvTitleAway.text = awayTeam[0].attributes?.name
                }

                // Reports focus with its position to the host and shows a focused stroke; color 0
                // clears it.
                binding.root.setOnFocusChangeListener { v, hasFocus ->
                    listener.onFocused(hasFocus, adapterPosition, v)
                    if (hasFocus) {
                        binding.wrapperMatch.setStrokeColor(
                            ContextCompat.getColor(
                                v.context, com.solvatra.R.color.btn_bg_focused
                            )
                        )
                    } else {
                        binding.wrapperMatch.setStrokeColor(0)
                    }
                }

            } else if (binding is ItemMatchListMoreBinding) {
                // The "view all" card shows the league icon of the last match, since
                // onBindViewHolder clamps its position.
                binding.tvTitleMore.setText(com.solvatra.R.string.all_view_all)
                GlideExt.loadByGlide(
                    binding.ivLogoLeague, videoData.attributes?.league?.attributes?.iconUrl
                )
                binding.root.setOnFocusChangeListener { v, hasFocus ->
                    listener.onFocused(hasFocus, adapterPosition, v)
                    if (hasFocus) {
                        binding.wrapperMatch.setStrokeColor(
                            ContextCompat.getColor(
                                v.context, com.solvatra.R.color.btn_bg_focused
                            )
                        )
                    } else {
                        binding.wrapperMatch.setStrokeColor(0)
                    }
                }
            }

            // The "view all" card sends the whole bean, while a match card sends its own video.
            binding.root.setOnClickListener {
                if (binding is ItemMatchListMoreBinding) {
                    listener.onViewAllClick(liveMatchBean)
                } else {
                    listener.onItemSelected(videoData)
                }
            }

            // Only ACTION_DOWN is handled, so the matching key-up is never consumed here.
            binding.root.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {

                    when (keyCode) {
                        // Up and down always go to the host with row 0 and this item's position.
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            return@setOnKeyListener listener.onFocusUp(
                                v, 0, bindingAdapterPosition
                            )
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            return@setOnKeyListener listener.onFocusDown(
                                v, 0, bindingAdapterPosition
                            )
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // Left on the first item lets the host decide; left elsewhere falls
                            // through to default focus search.
                            if (bindingAdapterPosition == 0) return@setOnKeyListener listener.onMostLeft(v)
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Right on the last item is consumed so focus cannot leave the end of
                            // the list.
                            if (bindingAdapterPosition == itemCount - 1) return@setOnKeyListener true
                        }
                    }
                }
                // Unhandled keys return false so the system's default handling still runs.
                return@setOnKeyListener false
            }
        }
    }
}
