/*
 * Binds a list of trailer items or related-video items into RecyclerView rows that react to key
 * focus; which kind is fixed once per adapter by itemType. setData swaps in mDataList and redraws
 * every row. onCreateViewHolder picks the holder class from itemType, and onBindViewHolder casts
 * each element to the bean type that holder expects. Each holder ties focus to its visual state,
 * limits where focus can move, and reports focus and clicks to the optional ContentDetailListener.
 */
package com.solvatra.adapter.detail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.ext.GlideExt
import com.drarevik.module_mola_api.RecommendVideoBeanItem
import com.drarevik.module_mola_api.content.ContentBean
import com.solvatra.R
import com.solvatra.databinding.ItemRelatedViewBinding
import com.solvatra.databinding.ItemTrailerBinding
import com.solvatra.listener.ContentDetailListener
import com.solvatra.util.AnimUtil

/**
 * T must match itemType: ContentBean for 1, RecommendVideoBeanItem for any other value, or the
 * cast in onBindViewHolder throws ClassCastException.
 */
class ContentItemAdapter<T>(
    private val itemType: Int, //1 trailer, otherwise related video
    val isExistBottom: Boolean = true,
    val contentDetailListener: ContentDetailListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var mDataList: List<T>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored, so every row in one adapter uses the same holder
        // class; 2 and any other value both give RelatedVideoViewHolder.
        return when (itemType) {
            1 -> TrailerViewHolder(parent)
            2 -> RelatedVideoViewHolder(parent)
            else -> RelatedVideoViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentItemAdapter<*>.TrailerViewHolder -> {
                // A null list binds nothing, though getItemCount already reports 0 in that case.
                mDataList?.get(position)?.let {
                    holder.bind(it as ContentBean)
                }
            }

            is ContentItemAdapter<*>.RelatedVideoViewHolder -> {
                mDataList?.get(position)?.let {
                    holder.bind(it as RecommendVideoBeanItem)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }


    fun setData(contentBeanList: List<T>) {
        this.mDataList = contentBeanList
        // The whole list is redrawn with no diffing, so any change, however small, rebinds every
        // visible row.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so an item's id changes whenever the list shifts.
        return position.toLong()
    }

    inner class TrailerViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemTrailerBinding, ContentBean>(ItemTrailerBinding::inflate, parent) {


        override fun bind(data: ContentBean) {
            // Pointing down-focus at the row itself keeps focus in this row when there is nothing
            // below to move to.
            if (!isExistBottom)
                viewBinding.root.nextFocusDownId = viewBinding.root.id
            mDataList?.let {
                // Holders are recycled, so the last row gets a self-pointing right-focus to stop
                // focus at the end of the list, and every other row is reset to NO_ID so default
                // focus search applies again.
                if (adapterPosition == it.size - 1)
                    viewBinding.root.nextFocusRightId = viewBinding.root.id
                else
                    viewBinding.root.nextFocusRightId = View.NO_ID
            }

            GlideExt.loadByGlide(viewBinding.imgTrailerThumbnail, data.cover_landscape)

            // The play overlay is shown only while the row has focus.
            viewBinding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewBinding.relativePlay.visibility = View.VISIBLE
                    contentDetailListener?.onFocusView(view)
                } else {
                    viewBinding.relativePlay.visibility = View.GONE
                }
            }
            // Null contentId or contentType values go through DataExt.exceptNull before they reach
            // the listener, and the full bean is passed along too.
            viewBinding.root.setOnClickListener {
                contentDetailListener?.onTrailItemClick(
                    DataExt.exceptNull(data.contentId),
                    DataExt.exceptNull(data.contentType),
                    data
                )
            }
        }

    }


    inner class RelatedVideoViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemRelatedViewBinding, RecommendVideoBeanItem>(ItemRelatedViewBinding::inflate, parent) {

        override fun bind(data: RecommendVideoBeanItem) {

            if (!isExistBottom)
                viewBinding.root.nextFocusDownId = viewBinding.root.id
            GlideExt.loadByGlide(viewBinding.ivItemLandscapeCover, data.attributes?.images?.cover?.landscape)
            viewBinding.tvItemTitle.text = data.attributes?.title
            viewBinding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // The scale and stroke changes are posted so they run after the current layout
                    // pass instead of inside the focus callback.
                    viewBinding.mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleUp(viewBinding.ivItemLandscapeCover)
                        viewBinding.mcvItemLandscapeCover.setStrokeColor(
                            view.context.resources.getColor(R.color.colorPlBorderDefault)
                        )
                    }
                    contentDetailListener?.onFocusView(view)
                } else {
                    viewBinding.mcvItemLandscapeCover.post {
                        AnimUtil.imageScaleDown(viewBinding.ivItemLandscapeCover)
                        viewBinding.mcvItemLandscapeCover.strokeColor = Color.TRANSPARENT
                    }
                }
            }


            viewBinding.root.setOnClickListener {

                // The attribute content type wins unless it is null or empty; for example,
                // attributes.contentType "" with type "series" sends "series".
                val contentType = if (!data.attributes?.contentType.isNullOrEmpty()) {
                    data.attributes?.contentType
                } else {
                    data.type
                }
                contentDetailListener?.onItemContentClick(
                    DataExt.exceptNull(data.id),
                    DataExt.exceptNull(contentType)
                )
            }
        }
    }


}
