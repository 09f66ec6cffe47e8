/*
 * Renders a home-page banner row as a horizontal inner RecyclerView. The init block builds the
 * layout manager and a HomeBannerItemAdapter once per holder. Each bind then only adjusts the
 * row's top margin and pushes the row's items and index into that same adapter. Focus leaving the
 * first banner to the left is redirected to the main activity's side bar.
 */
package com.solvatra.adapter.home.viewHolder

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.utils.ScreenUtils
import com.drarevik.module_mola_api.layout.LayoutBannerBean
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.home.HomeBannerItemAdapter
import com.solvatra.databinding.ItemHomeBannerRvBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 *首页Banner轮播布局
 */
class HomeBannerLayoutViewHolder(parent: ViewGroup,val activity: FragmentActivity, private val homeLayoutListener: HomeLayoutListener?=null) :
    BaseViewHolder<ItemHomeBannerRvBinding, LayoutBannerBean>(ItemHomeBannerRvBinding::inflate, parent) {

    init {
        viewBinding.run {
            rvContent.apply {
                layoutManager =
                    object :CenterLinearLayoutManager(context,RecyclerView.HORIZONTAL,false){
                        // Moving left from the item at adapter position 0 returns the side bar
                        // view instead of the normal search result. This needs activity to be a
                        // MainActivity, or the cast throws. Every other direction or position uses
                        // the default search.
                        override fun onInterceptFocusSearch(
                            focused: View,
                            direction: Int
                        ): View? {
                            // leftmost item hands focus to the side bar
                            if(direction==View.FOCUS_LEFT && getPosition(focused)==0){
                                return (activity as MainActivity).getSideBarFocusView()
                            }
                            return super.onInterceptFocusSearch(focused, direction)
                        }
                    }
                // The adapter is created once and keeps this holder's listener. bind relies on
                // rvContent.adapter being this HomeBannerItemAdapter.
                adapter = HomeBannerItemAdapter(homeLayoutListener)
            }


        }
    }

    override fun bind(data: LayoutBannerBean, rowPosition: Int) {
        viewBinding.apply {
            val layoutParams= root.layoutParams as ViewGroup.MarginLayoutParams
            // Only row 0 gets the 28dp top margin. Other rows set it back to 0 because holders are
            // reused across rows.
            layoutParams.topMargin=if(rowPosition==0){
                ScreenUtils.dip2px(root.context,28f).toInt()
            }else{
                0
            }
            // Assigning layoutParams back makes the view pick up the changed margin.
            root.layoutParams=layoutParams
            // The inner adapter is reused rather than replaced, so the data reaches it through
            // updateData together with the row index.
            var homeBannerItemAdapter = (rvContent.adapter as HomeBannerItemAdapter)
            // 通过adapter使用参数
            homeBannerItemAdapter.updateData(data.items,rowPosition)
        }
    }
}
