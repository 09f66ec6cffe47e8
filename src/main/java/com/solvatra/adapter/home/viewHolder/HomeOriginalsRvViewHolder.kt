/*
 * Shows a horizontal row of Originals items under a detail panel with category, title, description
 * and background image. The adapter is created once and attached in init, with a layout manager
 * that redirects D-pad focus at both ends of the row. bind pushes new data into that adapter and
 * fills the panel from the first item. After that, the adapter reports focus through the
 * OriginalsListener, which calls setFocused, so focus rather than bind keeps the panel current.
 */
package com.solvatra.adapter.home.viewHolder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.ext.GlideExt
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.home.HomeOriginalsContentItemSub
import com.solvatra.databinding.ListOriginalsLandscapeViewBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.listener.OriginalsListener
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * 横屏 Originals 子项的 ViewHolder。
 */
class HomeOriginalsRvViewHolder(
    private val viewBinding: ListOriginalsLandscapeViewBinding,
    val viewType: Int, val activity: FragmentActivity?,  private val homeLayoutListener: HomeLayoutListener? = null,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The detail-panel views are resolved once from the included layout and reused on every bind.
     */
    private val tvOriginalsCategory = viewBinding.incOriginalsDetail.tvOriginalsCategory

    private val tvOriginalsTitle = viewBinding.incOriginalsDetail.tvOriginalsTitle

    private val tvOriginalsDescription = viewBinding.incOriginalsDetail.tvOriginalsDescription

    /**
     * Null focus events are ignored, so the panel keeps the last item it showed.
     */
    private val mOriginalsListener = object : OriginalsListener {
        override fun onOriginalsItemFocus(data: LayoutPlaylistItem?) {
            data?.let { setFocused(it) }
        }
    }

    /**
     * Stable ids are turned on before the adapter is attached in init, because RecyclerView
     * rejects that change once the adapter has registered observers.
     */
    private var homeOriginalsContentItemSub = HomeOriginalsContentItemSub(
        homeLayoutListener,
        mOriginalsListener
    ).apply { setHasStableIds(true) }

    init {
        viewBinding.rvOriginalsLandscape.apply {
            layoutManager = object : CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? = when (direction) {
                    View.FOCUS_LEFT -> {
                        // Pressing left on position 0 sends focus out to MainActivity's side bar;
                        // under any other host the normal search runs.
                        if (getPosition(focused) == 0) {
                            // 最左邊
                            if (activity is MainActivity) (activity as MainActivity).sideBarFocusView
                            else super.onInterceptFocusSearch(focused, direction)
                        } else {
                            super.onInterceptFocusSearch(focused, direction)
                        }
                    }

                    View.FOCUS_RIGHT -> {
                        // On the last item (position 4 of 5 items, say), returning the focused
                        // view itself keeps focus in place, so pressing right there does nothing.
                        if (getPosition(focused) == itemCount - 1) {
                            // 最右邊
                            focused
                        } else {
                            super.onInterceptFocusSearch(focused, direction)
                        }
                    }

                    else -> {
                        super.onInterceptFocusSearch(focused, direction)
                    }
                }
            }
            adapter = homeOriginalsContentItemSub
        }

        tvOriginalsDescription.maxLines = 8
    }

    fun bind(data: LayoutItemDataWrap, rowPosition: Int) {
        val layoutPlaylistBean = data.layoutPlaylistBean
        tvOriginalsCategory.text = layoutPlaylistBean?.multiLanguageTitle
        // The category is shown again on every bind because setFocused may have hidden it for an
        // earlier item, and nothing else restores it.
        tvOriginalsCategory.visibility = View.VISIBLE
        homeOriginalsContentItemSub.setData(data, rowPosition)
        // A null or empty item list leaves the title, description and background from the previous
        // data on screen.
        layoutPlaylistBean?.items?.takeIf { it.isNotEmpty() }?.let { setFocused(it[0]) }
    }

    private fun setFocused(data: LayoutPlaylistItem) {
        // The title is shown again on each focus change, since an earlier item may have hidden it.
        tvOriginalsTitle.visibility = View.VISIBLE
        tvOriginalsTitle.text = data.multiLanguageTitle
        tvOriginalsDescription.text = data.short_description

        // For items with visibility 1002, both title and category are hidden, and the category
        // stays hidden until the next bind.
        if (data.visibility == 1002) {
          tvOriginalsTitle.visibility  = View.GONE
          tvOriginalsCategory.visibility  = View.GONE
        }

        // Without a landscape cover the earlier background image is left as it is.
        data.cover_landscape?.let { path ->
            GlideExt.loadByGlide(viewBinding.ivOriginalsLandscapeBackground, path, emptyArray(), R.drawable.bg_page_default)
        }
    }
}
