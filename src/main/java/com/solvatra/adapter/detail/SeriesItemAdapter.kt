/*
 * Shows a season's episodes as focusable cards in a remote-driven list. setData swaps in the list
 * and redraws every row, and each bound SeasonViewHolder fills a card from a ContentBean. The
 * holder then reports focus and clicks to the optional ContentDetailListener, and focus changes
 * also enlarge the cover and draw or clear its border. The constructor flags decide where downward
 * focus goes and whether a card without the free badge keeps the badge's space.
 */
package com.solvatra.adapter.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.content.ContentBean
import com.solvatra.R
import com.solvatra.databinding.ItemSeriesBinding
import com.solvatra.listener.ContentDetailListener
import com.solvatra.util.AnimUtil

/**
 * Series 视频列表界面的内容列表
 */
class SeriesItemAdapter(
    val isExistBottom: Boolean = true,
    val contentDetailListener: ContentDetailListener? = null,
    var haveFreeContent: Boolean = false
) : RecyclerView.Adapter<SeriesItemAdapter.SeasonViewHolder>() {

    /**
     * Held by reference, not copied; null means no data yet, which gives an item count of 0.
     */
    var mDataList: MutableList<ContentBean?>? = null

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder(parent)
    }

    /**
     * A null entry still counts as a row but is not bound, so its holder keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val contentBean = mDataList?.get(position)
        contentBean?.let { holder.bind(it) }
    }

    /**
     * 设置内容列表数据
     * @param contentBeanList 内容列表
     */
    fun setData(contentBeanList: MutableList<ContentBean?>) {
        // Every row is redrawn, so no per-item change animations run.
        mDataList = contentBeanList
        this.notifyDataSetChanged()
    }

    /**
     * The position doubles as the id, so an id follows the slot rather than the content;
     * RecyclerView uses it only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class SeasonViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemSeriesBinding, ContentBean>(ItemSeriesBinding::inflate, parent) {
        @SuppressLint("ClickableViewAccessibility")
        override fun bind(data: ContentBean) {
            // With no row below, down-focus points back at the card itself, so pressing down stays
            // in this list.
            if (!isExistBottom) {
                viewBinding.root.nextFocusDownId = viewBinding.root.id
            }

            viewBinding.ivItemLandscapeCover.loadByGlide(
                data.cover_landscape
            )

            viewBinding.tvItemTitle.text = data.title
            viewBinding.tvItemDesc.text = data.description
            // The badge set below is VISIBLE for free items; otherwise it is INVISIBLE when the
            // list has any free item, so the card keeps the badge's space and lines up with the
            // others, and GONE when none is free.
            viewBinding.tvItemDesc.visibility = View.VISIBLE
            //显示“可免费观看"标志
            viewBinding.tvWatchFree.visibility =
                if (data.isFreeForWatch()) View.VISIBLE else if (haveFreeContent) View.INVISIBLE else View.GONE

            // Styling runs in post, so it applies after the current layout pass, while the
            // listener hears of focus at once; losing focus undoes both the scale and the border.
            viewBinding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewBinding.mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleUp(viewBinding.ivItemLandscapeCover)
                        viewBinding.mcvItemLandscapeCover.strokeColor =
                            view.context.resources.getColor(R.color.colorPlBorderDefault)
                    }
                    contentDetailListener?.onFocusView(view)
                } else {
                    viewBinding.mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleDown(viewBinding.ivItemLandscapeCover)
                        viewBinding.mcvItemLandscapeCover.strokeColor = Color.TRANSPARENT
                    }
                }
            }

            // Passes the item's id and type, after exceptNull, to the listener; a click does
            // nothing when no listener was given.
            viewBinding.root.setOnClickListener {
                contentDetailListener?.onItemContentClick(
                    data.contentId.exceptNull(),
                    data.contentType.exceptNull()
                )
            }

        }
    }

}
