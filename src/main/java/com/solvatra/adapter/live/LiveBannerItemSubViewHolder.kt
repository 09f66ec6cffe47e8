/*
 * Holds the inflated banner binding so LiveBannerItemSub can reach its cover views.
 */
package com.solvatra.adapter.live

import androidx.recyclerview.widget.RecyclerView
import com.solvatra.databinding.ItemHomeBannerSubBinding

class LiveBannerItemSubViewHolder(val viewBinding: ItemHomeBannerSubBinding) : RecyclerView.ViewHolder(viewBinding.root)
