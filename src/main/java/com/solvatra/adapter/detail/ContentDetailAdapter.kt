/*
 * Feeds a detail page RecyclerView of up to three rows. The description is always at position 0,
 * then a trailer row if the ContentBean has trailers, then a related-videos row if it has
 * recommendations. Row count and view types are worked out on every call from the current
 * contentBean, so both setters update it before notifying. Related videos may arrive before or
 * after the content. mRecommendVideosBean caches them so setContentData can attach them later. The
 * description holder is kept so stopCountDownTimer can reach it.
 */
package com.solvatra.adapter.detail

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.content.ContentBean
import com.solvatra.adapter.detail.viewHolder.ContentDescriptionViewHolder
import com.solvatra.adapter.detail.viewHolder.ContentRvListViewHolder
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.viewModel.ContentDetailViewModel

/**
 * 详情页面 适配器
 */
class ContentDetailAdapter(
    val context: Context,
    private val detailViewModel: ContentDetailViewModel? = null,
    private val contentDetailFragment: ContentDetailFragment? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var contentDetailListener: ContentDetailListener? = null
    private var contentBean: ContentBean? = null
    var mRecommendVideosBean: RecommendVideosBean? = null
    /**
     * The most recently created description holder, used only by stopCountDownTimer.
     */
    private var mContentDescriptionViewHolder: ContentDescriptionViewHolder? = null

    companion object {
        /**
         * These values serve both as view types and as position numbers in getItemViewType.
         */
        const val TYPE_DESCRIPTION = 0
        const val TYPE_TRAILER = 1
        const val TYPE_RELATED_VIDEO = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DESCRIPTION -> {

                mContentDescriptionViewHolder = ContentDescriptionViewHolder(
                    parent,
                    contentDetailListener,
                    detailViewModel,
                    contentDetailFragment
                )

                // The cast only strips nullability from the field just assigned.
                mContentDescriptionViewHolder as ContentDescriptionViewHolder
            }

            else -> {
                // Trailer and related rows share one holder class, which receives the viewType.
                ContentRvListViewHolder(parent, viewType, contentDetailListener, contentDetailFragment)
            }
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ContentDescriptionViewHolder -> {
                // Both holder kinds bind the whole ContentBean; before content is set, nothing is
                // bound.
                contentBean?.let {

                    holder.bind(it)
                }

            }
            is ContentRvListViewHolder -> {
                contentBean?.let {
                    holder.bind(it)
                }
            }

        }


    }

    /**
     * With trailers and no recommendations the count is 2, with both it is 3, with neither 1, and
     * with no content 0.
     */
    override fun getItemCount(): Int {
        contentBean?.also {
            var itemCount = 1
            if (it.trailers.isNullOrEmpty()){
                itemCount
            }else{
                itemCount++
            }
            if (it.recommendVideosBean.isNullOrEmpty()){
                itemCount
            }else{
                itemCount++
            }

            return itemCount
        }


        return 0
    }

    /**
     * Position 1 is the trailer row when trailers exist, otherwise the related row. Example: no
     * trailers plus recommendations gives a count of 2, and position 1 returns TYPE_RELATED_VIDEO.
     */
    override fun getItemViewType(position: Int): Int {


        if (position == TYPE_DESCRIPTION) {
            return TYPE_DESCRIPTION
        } else if (position == TYPE_TRAILER){
            contentBean?.also {
                if (!it.trailers.isNullOrEmpty()) return TYPE_TRAILER
                if (!it.recommendVideosBean.isNullOrEmpty()) return TYPE_RELATED_VIDEO
            }
        } else if (position == TYPE_RELATED_VIDEO){
            contentBean?.also {
                if (!it.recommendVideosBean.isNullOrEmpty()) return TYPE_RELATED_VIDEO
            }
        }



        // The base adapter returns 0 here, which equals TYPE_DESCRIPTION.
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * 设置详情页面多item 显示数据
     */
    fun setContentData(contentBean: ContentBean?) {

        // Recommendations cached earlier replace whatever the incoming bean carried, but only when
        // both are non-null.
        if (null != mRecommendVideosBean && null != contentBean) {
            contentBean.recommendVideosBean = mRecommendVideosBean
        }

        this.contentBean = contentBean
        // A full refresh is used because the number of rows may change.
        notifyDataSetChanged()
    }

    /**
     * 设置 相关视频 集合的数据显示
     */
    fun setRelatedVideoData(recommendVideosBean: RecommendVideosBean) {
        contentBean?.also {


            // The related row sits right after the description, or after the trailer row when
            // there is one.
            val startPosition = if (it.trailers.isNullOrEmpty()) 1 else 2
            // Read before the assignment below: with trailers, startPosition is 2 and a count of 3
            // means the related row is already shown.
            val hadRow = itemCount - 1 == startPosition

            it.recommendVideosBean = recommendVideosBean

            mRecommendVideosBean = recommendVideosBean

            // This is recomputed after the new data is attached. Example: no trailers and an empty
            // list replaced by a non-empty one moves the count from 1 to 2. hadRow is false and
            // hasRow is true, so the row is inserted at 1.
            val hasRow = itemCount - 1 == startPosition
            if (hadRow && hasRow) {
                notifyItemChanged(startPosition)
            } else if (hasRow) {
                notifyItemInserted(startPosition)
            } else if (hadRow) {
                notifyItemRemoved(startPosition)
            }

        }?: kotlin.run {
            // With no content yet, the recommendations are only cached so that setContentData can
            // attach them.
            mRecommendVideosBean = recommendVideosBean
        }


    }


    /**
     * If no description holder has been created yet, this does nothing.
     */
    fun stopCountDownTimer() {
        mContentDescriptionViewHolder?.stopCountDownTimer()
    }


}
