/*
 * A holder that keeps the league-list item binding for its adapter.
 */
package com.solvatra.adapter.live

import androidx.recyclerview.widget.RecyclerView
import com.solvatra.databinding.ItemLeagueListBinding

class LiveLeagueViewAllViewHolder(val viewBinding: ItemLeagueListBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
