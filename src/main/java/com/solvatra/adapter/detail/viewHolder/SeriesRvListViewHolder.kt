/*
 * Binds one content row that holds a nested RecyclerView of the row's episodes. For seasons
 * content the title and description are hidden and the episodes are laid out in a grid; any other
 * content shows them and uses a horizontal list. Both layout managers override focus search: focus
 * stays put at the right edge and on the last item, and moving left from the first column hands
 * focus to the MainActivity sidebar. The grid also keeps focus on its bottom row when moving down.
 * isLastRow is read during bind, so it has to be set before bind runs.
 */
package com.solvatra.adapter.detail.viewHolder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.SeriesItemAdapter
import com.solvatra.databinding.ItemSeriesRvListBinding
import com.solvatra.fragment.detail.SeriesDetailFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.widget.recycleView.CenterGridLayoutManager
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * Each bind call builds a new adapter and layout manager, so a recycled holder keeps nothing from
 * the row it showed before.
 */
class SeriesRvListViewHolder(
    val parent: ViewGroup,
    private val contentDetailListener: ContentDetailListener? = null,
    private val seriesDetailFragment: SeriesDetailFragment? = null
) :
    BaseViewHolder<ItemSeriesRvListBinding, ContentBean>(ItemSeriesRvListBinding::inflate, parent) {
    var isLastRow = false
    var rowPosition = 1
    /**
     * Number of columns in the seasons grid; it becomes spanCount in the focus checks below.
     */
    private val SPAN_GRID_SEARCH = 5
    override fun bind(data: ContentBean) {
        if (ContentType.seasons == data.content_type) {
            viewBinding.tvListTitle.visibility = View.GONE
            viewBinding.tvListDescription.visibility = View.GONE
        } else {
            viewBinding.tvListTitle.text = data.getMultiLanguageTitle()
            viewBinding.tvListDescription.text = data.getMultiLanguageDescription()
            viewBinding.tvListTitle.visibility = View.VISIBLE
            viewBinding.tvListDescription.visibility = View.VISIBLE
        }

        // This is false only for a non-seasons row whose isLastRow is true; seasons rows always
        // pass true.
        val isLastItem = ContentType.seasons == data.content_type || !isLastRow
        // The third argument is true only when the first episode exists and isFreeForWatch returns
        // true; null or empty episodes give false.
        val adapter = SeriesItemAdapter(
            isLastItem, contentDetailListener,
            data.episodes?.firstOrNull()?.isFreeForWatch() == true
        )
        val recyclerView = viewBinding.rvList
        recyclerView.apply {
            layoutManager =
                if (ContentType.seasons == data.content_type) object :
                    CenterGridLayoutManager(recyclerView.context, SPAN_GRID_SEARCH) {
                    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                        val currentFocusedItem = getPosition(focused)
                        if (direction == View.FOCUS_RIGHT) {
                            // With 5 columns, position 9 gives 9 % 5 = 4, the right edge. With
                            // itemCount 7, position 6 is the last item even though it is not in
                            // the last column.
                            if (currentFocusedItem % spanCount == spanCount - 1 || currentFocusedItem == itemCount - 1) {
                                // 當前聚焦在右邊緣，或者是最後一個項目，所以鎖定聚焦在當前位置，並中斷事件傳遞
                                return focused
                            }
                        } else if (direction == View.FOCUS_LEFT) {
                            // Positions 0, 5, 10 and so on start a row. If the fragment is null or
                            // its activity is not MainActivity, the default search runs instead.
                            if (currentFocusedItem % spanCount == 0) {
                                val activity = seriesDetailFragment?.activity
                                if (activity is MainActivity) {
                                    return activity.getSideBarFocusView()
                                }
                            }
                        } else if (direction == View.FOCUS_DOWN) {
                            val rowIndex = currentFocusedItem / spanCount      // 0,1,2...
                            // Example: itemCount 12 gives maxRowIndex = 11 / 5 = 2, so a down
                            // press on position 10 or 11 keeps focus where it is.
                            val maxRowIndex = (itemCount - 1) / spanCount
                            if (rowIndex == maxRowIndex) {
                                return focused
                            }
                        }
                        // Up presses, and any case not handled above, use the default focus
                        // search.
                        return super.onInterceptFocusSearch(focused, direction)
                    }
                } else object :
                    CenterLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false) {
                    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                        if (direction == View.FOCUS_RIGHT) {
                            val currentFocusedItem = getPosition(focused)
                            if (currentFocusedItem == itemCount - 1) {
                                // 當前聚焦在最後一個項目，所以鎖定聚焦在當前位置，並中斷事件傳遞
                                return focused
                            }
                        } else if (direction == View.FOCUS_LEFT) {
                            val currentFocusedItem = getPosition(focused)
                            // Only the first item sends left focus to the sidebar; any other item
                            // lets the default search move left within the list.
                            if (currentFocusedItem == 0) {
                                val activity = seriesDetailFragment?.activity
                                if (activity is MainActivity) {
                                    return activity.getSideBarFocusView()
                                }
                            }
                        }
                        return super.onInterceptFocusSearch(focused, direction)
                    }
                }
            // 必須在設定給 RecyclerView 之前設定
            adapter.setHasStableIds(true)
            this.adapter = adapter
            itemAnimator = null
            adapter.run {
                // When episodes is null, setData is never called. A non-null list is copied into a
                // new mutable list first.
                data.episodes?.let {
                    setData(it.toMutableList())
                }
            }
        }
    }

}
