/*
 * Holds a profile content row's binding; the binding's root view is the holder's item view.
 */
package com.solvatra.adapter.profile

import androidx.recyclerview.widget.RecyclerView
import com.solvatra.databinding.ItemProfileContentBinding

class ProfileSubMenuHolder(val binding: ItemProfileContentBinding) :
    RecyclerView.ViewHolder(binding.root)
