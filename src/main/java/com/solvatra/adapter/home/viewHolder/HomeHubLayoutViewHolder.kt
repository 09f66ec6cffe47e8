/*
 * Shows one hub bean as a nested list of cells. Each bind installs a fresh HubLayoutItemSub over
 * the bean's items in a flexbox row layout, and passes item clicks and focus changes on to the
 * optional HomeLayoutListener.
 */
package com.solvatra.adapter.home.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_mola_api.hub.HubSubBean
import com.solvatra.adapter.home.HubLayoutItemSub
import com.solvatra.databinding.RvLayoutItemHubBinding
import com.solvatra.listener.HomeLayoutListener

class HomeHubLayoutViewHolder(
    parent: ViewGroup,
    private val homeLayoutListener: HomeLayoutListener? = null,
    val isBottomHub: Boolean? = false
) :
    BaseViewHolder<RvLayoutItemHubBinding, HubSubBean>(RvLayoutItemHubBinding::inflate, parent) {
    override fun bind(data: HubSubBean) {

        with(viewBinding.rvHub) {
            // The layout manager is built only on the first bind; the adapter is rebuilt on every
            // bind so each bean shows its own items.
            if (layoutManager == null) {
                layoutManager = FlexboxLayoutManager(context).apply {
                    // ROW places items left to right, and CENTER splits the leftover space on each
                    // line equally to both sides.
                    flexDirection = FlexDirection.ROW; justifyContent = JustifyContent.CENTER
                }
            }
            adapter = HubLayoutItemSub(
                context, false,
                data.items ?: emptyList(),
                onItemClick = {
                    homeLayoutListener?.onHubItemClick(it)
                },
                onFocusView = {
                    homeLayoutListener?.onFocusView(it)
                }
            )
        }
    }
}
