/*
 * Shows subscription plans as cards with a title, a starting price and a More Info button,
 * forwarding that button's clicks and Up presses to an ItemSubsPlanListener. updateDataList
 * replaces the list and rebinds every row. bind sets the text views, fixed labels and listeners
 * each time a holder is bound.
 */
package com.solvatra.adapter.subscription

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.subscription.ProductBean
import com.solvatra.R
import com.solvatra.databinding.ItemSubsPlanBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class SubscriptionPlanAdapter(private val listener: ItemSubsPlanListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updateDataList runs; its size is the item count.
     */
    private var dataList: MutableList<ProductBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSubsPlanBinding.inflate(inflater, parent, false)
        return SubscriptionPlanHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only SubscriptionPlanHolder.
        val svHolder = holder as SubscriptionPlanHolder
        svHolder.bind(dataList[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataList(dataList: MutableList<ProductBean>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    inner class SubscriptionPlanHolder(
        private val binding: ItemSubsPlanBinding,
        private val listener: ItemSubsPlanListener)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(productBean: ProductBean, position: Int) {
            val symbols = DecimalFormatSymbols().apply {
            }
            // Thousands grouping with at most two decimals, so 75000 prints as 75,000 when the
            // locale groups with commas.
            val numFormatter = DecimalFormat("#,###", symbols).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 2
            }
            with(binding){
                tvPackageName.text = productBean.title
                tvPackagePrice.text = productBean.price_unit + " " + numFormatter.format(productBean.price)

                // Listeners are set again on every bind, replacing those from any row the holder
                // showed before, so clicks always report the product now bound.
                binding.mbvMoreInfo.setOnClickListener {
                    listener.onItemClick(productBean)
                }
                // Only Up on key-down is routed, and the listener's return decides whether it is
                // consumed; all other keys return false so the default focus moves apply.
                binding.mbvMoreInfo.setOnKeyListener { v, keyCode, keyEvent ->
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                return@setOnKeyListener listener.onExitFocusUp()
                            }
                        }
                    }
                    return@setOnKeyListener false
                }

                // These labels come from string resources on each bind rather than from the
                // product.
                binding.tvBest.setText(R.string.subscription_best_deal)
                binding.tvStartPriceLabel.setText(R.string.subscription_plan_start_from)
                binding.mbvMoreInfo.setText(R.string.subscription_plan_more_info)
            }
        }
    }

    /**
     * onExitFocusUp returns whether Up on the button was consumed.
     */
    interface ItemSubsPlanListener {
        fun onItemClick(productBean: ProductBean)
        fun onExitFocusUp(): Boolean
    }

}
