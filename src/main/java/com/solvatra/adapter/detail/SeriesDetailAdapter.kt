/*
 * Feeds a series detail screen from one ContentBean: position 0 is the description row, and each
 * later position is one season row. setContentData stores the bean, and getItemCount and
 * getItemViewType derive the layout from it. onBindViewHolder maps an adapter position back to a
 * season index and also tells the season holder its row index and whether it is the last row.
 */
package com.solvatra.adapter.detail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.content.ContentBean
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder
import com.solvatra.adapter.detail.viewHolder.SeriesRvListViewHolder
import com.solvatra.fragment.detail.SeriesDetailFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.viewModel.SeriesDetailViewModel

class SeriesDetailAdapter(
    val context: Context,
    private val detailViewModel: SeriesDetailViewModel? = null,
    private val seriesDetailFragment: SeriesDetailFragment? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var contentBean: ContentBean? = null
    var contentDetailListener: ContentDetailListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DESCRIPTION -> SeriesDescriptionViewHolder(
                parent,
                contentDetailListener,
                detailViewModel,
                seriesDetailFragment
            )

            else -> SeriesRvListViewHolder(parent, contentDetailListener, seriesDetailFragment)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeriesDescriptionViewHolder -> {
                contentBean?.let {
                    holder.bind(
                        it
                    )
                }
            }

            is SeriesRvListViewHolder -> {
                // Row 0 is the description, so season index = position - 1; for example, position
                // 1 shows seasons[0].
                val seasonPosition = position - 1
                contentBean?.let {
                    it.seasons?.get(seasonPosition)?.let { data ->
                        holder.isLastRow = position == (it.seasons?.size ?: 0)
                        holder.rowPosition = (seasonPosition)
                        holder.bind(data)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        var itemCount = 0
        // The count is 0 without a bean, otherwise 1 for the description plus one per season; a
        // null seasons list gives 1.
        contentBean?.let {
            itemCount++
            it.seasons?.let { list ->
                itemCount += list.size
            }
        }

        return itemCount
    }

    fun setContentData(contentBeanParam: ContentBean?, isNeedNotify: Boolean = true) {
        this.contentBean = contentBeanParam
        // Passing false lets the caller store the bean without redrawing, leaving the caller to
        // notify later.
        if (isNeedNotify) notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_DESCRIPTION
        } else TYPE_SEASON
    }

    companion object {
        const val TYPE_DESCRIPTION = 0
        const val TYPE_SEASON = 1
    }
}
