/*
 * Shows a list of benefit strings in a RecyclerView, one text row each. updateDataList swaps in
 * the caller's list and redraws every row. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder hands the string at each position to the holder, which writes it to tvBenefit.
 */
package com.solvatra.adapter.subscription

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.databinding.ItemSubsBenefitBinding

class SubscriptionBenefitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until updateDataList is called.
     */
    private var dataList: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSubsBenefitBinding.inflate(inflater, parent, false)
        return SubscriptionBenefitHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a SubscriptionBenefitHolder for every
        // view type; any other holder type would throw ClassCastException.
        val svHolder = holder as SubscriptionBenefitHolder
        svHolder.bind(dataList[position])
    }

    inner class SubscriptionBenefitHolder(private val binding: ItemSubsBenefitBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefit: String) {
            with(binding){
                tvBenefit.text = benefit
            }
        }
    }

    // fun to update the benefit list
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataList(dataList: MutableList<String>) {
        // Keeps the passed list object itself rather than a copy, so changes the caller makes
        // later reach the screen only at the next notify.
        this.dataList = dataList
        notifyDataSetChanged()
    }

}
