/*
 * Adapter for a horizontal continue-watching row. updateData stores the list and the row's index,
 * and each bind passes one ContinueWatchResult, its position and that row index to a
 * ContinueWatchViewHolder along with the shared listener.
 */
package com.solvatra.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.solvatra.adapter.home.viewHolder.ContinueWatchViewHolder
import com.solvatra.databinding.ItemContinueWatchingViewBinding
import com.solvatra.listener.HomeLayoutListener

class HomeContinueWatchItemSub(private val homeLayoutListener: HomeLayoutListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mRowPosition: Int? = null
    var mDataList: List<ContinueWatchResult> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemContinueWatchingViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContinueWatchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds ContinueWatchViewHolder, so this cast cannot fail.
        val viewHolder = holder as ContinueWatchViewHolder
        viewHolder.setListener(homeLayoutListener)
        viewHolder.bind(mDataList[position], position, mRowPosition)
    }

    fun updateData(dataList: List<ContinueWatchResult>?, rowPosition: Int? = null) {
        // A null list is ignored, and the old list and row index both stay in place. A non-null
        // list, even an empty one, replaces both and redraws every item.
        dataList?.let {
            mDataList = it
            mRowPosition = rowPosition
            notifyDataSetChanged()
        }
    }

    /**
     * The position serves as the id. RecyclerView uses it only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
