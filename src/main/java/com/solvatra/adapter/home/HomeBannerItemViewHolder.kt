/*
 * Holds the inflated banner item binding so the adapter can reach its views.
 */
package com.solvatra.adapter.home

import androidx.recyclerview.widget.RecyclerView

import com.solvatra.databinding.ItemHomeBannerSubBinding

class HomeBannerItemViewHolder(val viewBinding: ItemHomeBannerSubBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
