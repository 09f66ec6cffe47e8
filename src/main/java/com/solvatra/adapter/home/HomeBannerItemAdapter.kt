/*
 * A RecyclerView adapter for banner items. Each item loads its image with Glide and passes clicks
 * to the listener together with the bound item. On focus it scales the image up, sets a border
 * colour and reports the focused view with the adapter's row position; losing focus reverses the
 * scale and the border. updateData replaces the whole list and redraws every item.
 */
package com.solvatra.adapter.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.solvatra.R
import com.solvatra.databinding.ItemHomeBannerSubBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.util.AnimUtil

class HomeBannerItemAdapter(
    private val homeLayoutListener: HomeLayoutListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is swapped out whole by updateData, never changed in place.
     */
    var mDataList: List<LayoutBannerBeanItem> = ArrayList()
    /**
     * Row index passed to onFocusView; it stays null until updateData is given one.
     */
    var mRowPosition: Int? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemHomeBannerSubBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HomeBannerItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a HomeBannerItemViewHolder, so this cast matches every
        // holder it creates.
        holder as HomeBannerItemViewHolder
        mDataList[position].apply {
            holder.viewBinding.run {
                //加載圖片
                ivItemBannerCover.loadByGlide(image_url)

                //點擊事件
                root.setOnClickListener {
                    homeLayoutListener?.onBannerItemClick(this@apply)
                }

                // ANIM
                root.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // The scale and stroke changes are posted to run later on the UI thread,
                        // not inside the focus callback.
                        mcvItemBannerCover.post {
                            AnimUtil.imageScaleUp(ivItemBannerCover)
                            mcvItemBannerCover.setStrokeColor(v.context.resources.getColor(R.color.colorPlBorderDefault))
                        }
                        // This call is not posted, so the listener hears about the focus before
                        // the posted scale-up runs.
                        homeLayoutListener?.onFocusView(v, mRowPosition)
                    } else {
                        mcvItemBannerCover.post {
                            AnimUtil.imageScaleDown(ivItemBannerCover)
                            mcvItemBannerCover.setStrokeColor(Color.TRANSPARENT)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新最新列表
     *
     * @param dataList
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: List<LayoutBannerBeanItem>?, rowPosition: Int? = null) {
        // A null list is ignored: the data, the row position and the display all stay as they
        // were.
        dataList?.let {
            mDataList = it
            // rowPosition defaults to null, so calling updateData without it clears the row
            // reported on focus.
            mRowPosition = rowPosition
            // 更新對畫面
            notifyDataSetChanged()
        }
    }
}
