/*
 * Shows a vertical list of league rows, each holding a horizontal RecyclerView of matches fed by
 * its own MatchAdapter. Each ViewHolder acts as the MatchAdapter.MatchListener for its row and
 * relays events to the one LeagueListener given to setListener, substituting the row's own
 * position where the host needs it. The listener is read at callback time, so events before
 * setListener are dropped and Boolean queries answer false. addList replaces the whole data set
 * and clear empties it, and both redraw every row.
 */
package com.solvatra.adapter.live

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchVideo
import com.solvatra.R
import com.solvatra.databinding.ItemLeagueListBinding

class LeagueAdapter() : RecyclerView.Adapter<LeagueAdapter.ViewHolder>() {
    /**
     * Backing data owned by the adapter; only addList and clear change it, and it is never handed
     * out.
     */
    private val leagueList = mutableListOf<LiveMatchBean>()
    private var listener: LeagueListener? = null

    /**
     * Contract the hosting screen implements to receive focus, selection, reminder and navigation
     * events from all league rows.
     */
    interface LeagueListener {
        fun onFocusUp(view: View, rowPosition: Int, itemPosition: Int): Boolean
        suspend fun onGetStatusReminder(id: String?): Boolean
        fun onFocused(isFocus: Boolean, position: Int, view: View)
        fun onItemSelected(data: LiveMatchVideo)
        fun onViewAllClick(liveMatchBean: LiveMatchBean?)
        fun onMostLeft(view: View): Boolean
    }

    /**
     * Declared inner so it can read the adapter's listener and itemCount; the horizontal layout
     * manager is created once per holder here, so binds only swap the row's adapter.
     */
    inner class ViewHolder(val binding: ItemLeagueListBinding) :
        RecyclerView.ViewHolder(binding.root), MatchAdapter.MatchListener {
        init {
            with(binding.rvMatchList) {
                layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        }

        /**
         * The row's logo is hidden and View all is turned off when the league title equals the
         * currently-playing string resource; all other rows show both.
         */
        fun bindLeague(videoData: LiveMatchBean) {
            binding.tvTitleDate.isVisible = false
            binding.linearLeague.isVisible = true

            val leagueAttributes = videoData.attributes
            with(binding) {
                if ((leagueAttributes?.title) == BaseAppInit.getString(R.string.match_currently_playing)) {
                    ivLogoLeague.isVisible = false
                } else {
                    ivLogoLeague.isVisible = true
                    // Prefers the cover thumbnail and falls back to the landscape cover, both read
                    // from the same attributes object.
                    ivLogoLeague.loadByGlide(leagueAttributes?.images?.thumbnails?.cover ?: videoData.attributes?.cover_landscape)
                }

                tvTitleLeague.text = leagueAttributes?.title
            }
            // When videos is null or empty, the row's adapter is removed.
            leagueAttributes?.videos
                ?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    binding.rvMatchList.adapter = MatchAdapter(
                        liveMatchBean = videoData,
                        matchList = list.toMutableList(),
                        listener = this,
                        showViewAll = !(leagueAttributes.title == BaseAppInit.getString(R.string.match_currently_playing))
                    )
                } ?: run { binding.rvMatchList.adapter = null }
        }

        override fun onFocused(isFocus: Boolean, position: Int, view: View) {
            // The host receives this row's position rather than the match index; the match index
            // is used only to scroll the row. Example: focusing match 3 in row 1 reports (true, 1,
            // view) and scrolls the row to 3.
            listener?.onFocused(isFocus, adapterPosition, view)
            if (isFocus) {
                binding.rvMatchList.smoothScrollToPosition(position)
            }
        }

        override fun onItemSelected(data: LiveMatchVideo) {
            listener?.onItemSelected(data)
        }

        override fun onViewAllClick(liveMatchBean: LiveMatchBean?) {
            listener?.onViewAllClick(liveMatchBean)
        }

        /**
         * With no listener set, left-edge handling reports false.
         */
        override fun onMostLeft(view: View): Boolean = listener?.onMostLeft(view) ?: false

        /**
         * Yields null rather than false when no listener is set.
         */
        override suspend fun onGetStatusReminder(id: String?): Boolean? = listener?.onGetStatusReminder(id)

        override fun onFocusUp(view: View, rowPosition: Int, itemPosition: Int): Boolean {
            // Reports this league's row position instead of the given one
            return listener?.onFocusUp(view, bindingAdapterPosition, itemPosition) ?: false
        }

        override fun onFocusDown(view: View, rowPosition: Int, itemPosition: Int): Boolean {
            // True when this is the last league row
            return bindingAdapterPosition == itemCount - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLeagueListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = leagueList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindLeague(leagueList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addList(league: List<LiveMatchBean>) {
        leagueList.clear()
        leagueList.addAll(league)
        // Redraws every row without item animations, and each row rebuilds its MatchAdapter.
        notifyDataSetChanged()
    }

    fun setListener(listener: LeagueListener) {
        // Replaces any earlier listener; rows already on screen use the new one on their next
        // callback.
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        leagueList.clear()
        notifyDataSetChanged()
    }
}
