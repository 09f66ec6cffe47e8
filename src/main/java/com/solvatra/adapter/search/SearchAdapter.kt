/*
 * Shows search results in a RecyclerView as landscape cover cards, plus a footer row whose button
 * asks for a scroll back to the top. setData replaces the whole list. getItemViewType marks a row
 * as footer when its status equals VT_FOOTER, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder hands the same result to it. Focus, click and scroll events go out through
 * contentDetailListener, which is read when each event fires rather than when the row is bound.
 */
package com.solvatra.adapter.search

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.search.SearchResult
import com.solvatra.R
import com.solvatra.databinding.ItemFooterViewBinding
import com.solvatra.databinding.ItemSeriesBinding
import com.solvatra.listener.ContentDetailListener
import com.solvatra.util.AnimUtil.imageScaleDown
import com.solvatra.util.AnimUtil.imageScaleUp

class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null value here makes every focus, click and back-to-top event a no-op, because each call
     * site uses a safe call.
     */
    var contentDetailListener: ContentDetailListener? = null
    private val resultList = mutableListOf<SearchResult>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VT_FOOTER -> FooterViewHolder(parent)
            else -> SearchItemViewHolder(parent)
        }
    }

    /**
     * For example, a status of VT_FOOTER yields the footer type; any other status falls through to
     * the base adapter's default type of 0, which onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val result = resultList[position]
        when (result.status) {
            VT_FOOTER -> return VT_FOOTER
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return resultList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = resultList[position]
        when (holder) {
            is SearchItemViewHolder -> holder.bind(result)
            is FooterViewHolder -> holder.bind(result)
        }
    }

    /**
     * The rows are cleared before the copy, so an empty list leaves the adapter empty;
     * notifyDataSetChanged then rebinds every visible row without item animations.
     */
    fun setData(resultList: List<SearchResult>) {
        this.resultList.clear()
        this.resultList.addAll(resultList)
        notifyDataSetChanged()
    }

    inner class SearchItemViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemSeriesBinding, SearchResult>(ItemSeriesBinding::inflate, parent) {

        /**
         * These sizes are applied once per holder at creation, not on each bind, so recycled
         * holders keep them.
         */
        init {
            viewBinding.wrapperLandscape.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width =
                    parent.context.resources.getDimensionPixelSize(R.dimen._380px)
            }
            viewBinding.mcvItemLandscapeCover.updateLayoutParams<ViewGroup.LayoutParams> {
                height = parent.context.resources.getDimensionPixelSize(R.dimen._214px)
            }
        }

        override fun bind(data: SearchResult) {
            viewBinding.run {
                ivItemLandscapeCover.loadByGlide(data.cover_landscape)
                tvItemTitle.text = data.title
                tvWatchFree.isVisible = data.isFreeForWatch()

                // Both listeners are set again on every bind so that they capture the current
                // row's data, since holders are recycled across positions.
                root.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // The scale and stroke change is posted to run after the current focus
                        // dispatch, while the listener is told right away.
                        mcvItemLandscapeCover.post {
                            ivItemLandscapeCover.imageScaleUp()
                            mcvItemLandscapeCover.strokeColor =
                                v.context.resources.getColor(R.color.colorPlBorderDefault)
                        }
                        contentDetailListener?.onFocusView(v)
                    } else {
                        mcvItemLandscapeCover.post {
                            ivItemLandscapeCover.imageScaleDown()
                            mcvItemLandscapeCover.strokeColor = Color.TRANSPARENT
                        }
                    }
                }

                // The click passes the row's id and type, each run through exceptNull.
                root.setOnClickListener {
                    contentDetailListener?.onItemContentClick(
                        data.contentId.exceptNull(),
                        data.contentType.exceptNull()
                    )
                }
            }
        }
    }

    inner class FooterViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemFooterViewBinding, SearchResult>(ItemFooterViewBinding::inflate, parent) {
        /**
         * The footer ignores its SearchResult and only wires the back-to-top button to scroll to
         * position 0.
         */
        override fun bind(data: SearchResult) {
            viewBinding.run {
                mbvBackToTop.setOnClickListener {
                    contentDetailListener?.smoothScroll(0)
                }
            }
        }
    }

    companion object {
        /**
         * This must match the status used for footer rows and must differ from the default view
         * type 0 that regular rows get.
         */
        const val VT_FOOTER = 107
    }
}
