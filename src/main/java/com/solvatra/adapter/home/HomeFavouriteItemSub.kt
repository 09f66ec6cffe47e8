/*
 * Adapter for a horizontal favourites row. Its list and row index come only from updateData, and
 * every bound FavouriteItemViewHolder receives its item, position, that row index and the shared
 * listener.
 */
package com.solvatra.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.solvatra.adapter.home.viewHolder.FavouriteItemViewHolder
import com.solvatra.databinding.ItemLandscapeViewBinding
import com.solvatra.listener.HomeLayoutListener

class HomeFavouriteItemSub(private val homeLayoutListener: HomeLayoutListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mRowPosition: Int? = null
    var mDataList: List<FavouriteItemBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLandscapeViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavouriteItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a FavouriteItemViewHolder, so the cast
        // holds.
        val viewHolder = holder as FavouriteItemViewHolder
        viewHolder.setListener(homeLayoutListener)
        viewHolder.bind(mDataList[position], position, mRowPosition)
    }

    fun updateData(dataList: List<FavouriteItemBean>?, rowPosition: Int? = null) {
        // A null argument leaves the current list and row index untouched. Otherwise both are
        // replaced and the whole row is rebound, since no finer change is reported.
        dataList?.let {
            mDataList = it
            mRowPosition = rowPosition
            notifyDataSetChanged()
        }
    }

    /**
     * This id is just the position, so it follows the slot rather than the favourite item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
