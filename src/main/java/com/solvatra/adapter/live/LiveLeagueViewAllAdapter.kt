/*
 * Shows one row per DateLiveMatchVideo, each with a date heading and a nested horizontal
 * RecyclerView of match cards. ListAdapter diffs the rows with LiveLeagueViewAllDiffCallBack. On
 * bind, each row's inner MatchAdapter is created the first time that view is bound and only
 * refreshed through updateData afterwards. Card clicks go out through onItemClicked, and gaining
 * focus on a card with nothing focusable above it calls onTopFocused.
 */
package com.solvatra.adapter.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchVideo
import com.solvatra.databinding.ItemLeagueListBinding

class LiveLeagueViewAllAdapter(
    private val onItemClicked: ((LiveMatchVideo) -> Unit)? = null,
    private val onTopFocused: (() -> Unit)? = null,
    private val onItemReminderClicked: ((LiveMatchVideo, isRemind: Int) -> Unit)? = null,
) : ListAdapter<DateLiveMatchVideo, RecyclerView.ViewHolder>(LiveLeagueViewAllDiffCallBack()) {

    /**
     * There is one view type, so viewType is not read, and the binding is inflated without
     * attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LiveLeagueViewAllViewHolder(ItemLeagueListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast holds because onCreateViewHolder only ever creates LiveLeagueViewAllViewHolder.
        with((holder as LiveLeagueViewAllViewHolder).viewBinding) {
            tvTitleDate.visibility = View.VISIBLE
            // The shared item layout also has a league header, which is hidden here so the date
            // alone heads each row.
            linearLeague.visibility = View.GONE
            tvTitleDate.text = item.date
            with(rvMatchList) {
                // The adapter is null only on the first bind of this view. A recycled holder keeps
                // its MatchAdapter and listener, so later binds take the else branch and swap in
                // the new row's matches.
                if (adapter == null) {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // toMutableList passes a new list, so MatchAdapter does not hold the item's
                    // own list.
                    adapter = MatchAdapter(liveMatchBean = null, matchList = item.liveMatchVideos.toMutableList(), listener= object: MatchAdapter.MatchListener {
                        override fun onFocused(isFocus: Boolean, position: Int, view: View) {
                            // A null result from searching upward means no focusable view lies
                            // above this card. onTopFocused then fires only when such a card gains
                            // focus, not when it loses focus.
                            val top = focusSearch(view, View.FOCUS_UP)
                            if (isFocus && top == null) {
                                onTopFocused?.invoke()
                            }
                        }

                        override fun onItemSelected(data: LiveMatchVideo) {
                            onItemClicked?.invoke(data)
                        }

                        override suspend fun onGetStatusReminder(id: String?): Boolean {
                            return false
                        }

                        override fun onFocusUp(view: View, rowPosition: Int, itemPosition: Int): Boolean {
                            return false
                        }

                        override fun onFocusDown(view: View, rowPosition: Int, itemPosition: Int): Boolean {
                            return false
                        }

                        override fun onMostLeft(view: View): Boolean {
                            return false
                        }

                        override fun onViewAllClick(liveMatchBean: LiveMatchBean?) {

                        }
                    }, showViewAll = false)
                } else {
                    (adapter as MatchAdapter).updateData(item.liveMatchVideos.toMutableList())
                }
            }
        }
    }
}
