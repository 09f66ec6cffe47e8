/*
 * Provides one row of a layout-driven list that hosts a horizontal banner strip.
 * onCreateViewHolder builds the inner RecyclerView once, with a centering layout manager and a
 * LiveBannerItemSub, and onBindViewHolder submits contentList to it. areContentsTheSame compares
 * the banner lists, so the row is rebound only when the banners differ. Pressing left on the first
 * banner moves focus to MainActivity's side bar.
 */
package com.solvatra.adapter.live

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.rvadapter.RvLayoutItem
import com.drarevik.module_base.rvadapter.RvLayoutItemViewHolder
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.ItemHomeBannerRvBinding
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

class LiveBannerLayoutItem(
    val activity: FragmentActivity
,var onContentItemClick: ((LayoutBannerBeanItem) -> Unit)? = null,
    var onFocusView: ((View) -> Unit)? = null
) : RvLayoutItem<ItemHomeBannerRvBinding>() {
    /**
     * Must be set before binding, because binding submits exactly this list to the inner adapter.
     */
    var contentList : List<LayoutBannerBeanItem> = mutableListOf()

    override fun areContentsTheSame(newItem: RvLayoutItem<*>): Boolean {
        // Another item type here throws ClassCastException; the lists are compared element by
        // element with equals.
        val other = (newItem as LiveBannerLayoutItem)


        return this.contentList == other.contentList
    }

    override fun onBindViewHolder(
        viewHolder: RvLayoutItemViewHolder<ItemHomeBannerRvBinding>,
        position: Int
    ) {
        (viewHolder.mBinding.rvContent.adapter as LiveBannerItemSub).submitList(contentList)
    }

    override fun onCreateViewHolder(viewHolder: RvLayoutItemViewHolder<ItemHomeBannerRvBinding>) {
        with(viewHolder.mBinding.rvContent){
            layoutManager = object : CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    if (direction == View.FOCUS_LEFT) {
                        // Example: left from banner 0 returns the side bar view, and left from
                        // banner 2 falls through to the default search; the activity must be a
                        // MainActivity.
                        if (getPosition(focused) == 0) {
                            return (activity as MainActivity).getSideBarFocusView()
                        }
                    }
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
            // The callbacks are captured when the adapter is created, so assigning
            // onContentItemClick or onFocusView later does not reach an existing row.
            adapter = LiveBannerItemSub(onContentItemClick,onFocusView)
        }
    }
}
