/*
 * Shows continue-watching, favourite and reminder entries together in one list. getItemViewType
 * maps each entry's class to a private view type, and onCreateViewHolder inflates the matching
 * holder and layout. onBindViewHolder checks both the holder and the entry type before passing the
 * listener and binding. Entries live in an internal list that setData refills. The listener is
 * handed over at bind time, so set it before rows are bound.
 */
package com.solvatra.adapter.myWatchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.solvatra.adapter.home.viewHolder.ContinueWatchViewHolder
import com.solvatra.adapter.home.viewHolder.FavouriteItemViewHolder
import com.solvatra.adapter.reminder.ReminderItemViewHolder
import com.solvatra.databinding.ItemContinueWatchingViewBinding
import com.solvatra.databinding.ItemLandscapeViewBinding
import com.solvatra.listener.HomeLayoutListener

class MyWatchlistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are private view-type ids. An entry of any other class falls back to
     * super.getItemViewType, which returns 0.
     */
    private object VT {
        const val FAVOURITE = 101
        const val REMINDER = 102
        const val CONWATCH = 103
    }

    /**
     * Holds entries of any type, but only ContinueWatchResult, FavouriteItemBean and
     * ReminderItemBean are ever bound.
     */
    private val resultList: MutableList<Any> = mutableListOf()
    private var homeLayoutListener: HomeLayoutListener? = null

    fun setListener(homeLayoutListener: HomeLayoutListener) {
        this.homeLayoutListener = homeLayoutListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Favourite and reminder rows share the landscape layout, and favourites are created with
        // showDescription = false. Any unknown view type, such as 0 for an unrecognised entry,
        // also gets a favourite holder.
        val holder = when (viewType) {
            /*FAVOURITE item*/
            VT.FAVOURITE -> {
                FavouriteItemViewHolder(
                    ItemLandscapeViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), showDescription = false
                )
            }
            /*REMINDER item*/
            VT.REMINDER -> {
                ReminderItemViewHolder(
                    ItemLandscapeViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            /*CONTINUING item*/
            VT.CONWATCH -> {
                ContinueWatchViewHolder(
                    ItemContinueWatchingViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                FavouriteItemViewHolder(
                    ItemLandscapeViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), showDescription = false
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = resultList[position]
        // Binding happens only when the holder class and the entry class match. An unrecognised
        // entry placed in the fallback FavouriteItemViewHolder is left unbound.
        when (holder) {
            is ContinueWatchViewHolder -> {
                if (obj is ContinueWatchResult) {
                    // The listener is passed again on every bind, so one set through setListener
                    // reaches each row only when that row is next bound.
                    holder.setListener(homeLayoutListener)
                    holder.bind(obj, position)
                }
            }
            is FavouriteItemViewHolder -> {
                if (obj is FavouriteItemBean) {
                    holder.setListener(homeLayoutListener)
                    holder.bind(obj, position)
                }
            }
            is ReminderItemViewHolder -> {
                if (obj is ReminderItemBean) {
                    holder.setListener(homeLayoutListener)
                    holder.bind(obj, position)
                }
            }
        }
    }

    override fun getItemCount(): Int = resultList.size

    override fun getItemViewType(position: Int): Int {
        val obj = resultList[position]
        return when (obj) {
            is ContinueWatchResult -> VT.CONWATCH
            is FavouriteItemBean -> VT.FAVOURITE
            is ReminderItemBean -> VT.REMINDER
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Copies the caller's elements into the internal list, so later changes to the caller's list
     * have no effect until setData runs again. Every row is then rebound.
     */
    fun setData(resultList: List<Any>) {
        this.resultList.clear()
        this.resultList.addAll(resultList)
        notifyDataSetChanged()
    }

    /**
     * The id is simply the position, so an entry's id changes whenever it moves to another index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
