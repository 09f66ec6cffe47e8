/*
 * Lists subscription durations as focusable cards for D-pad navigation, each showing a length, a
 * price, an optional expiry date and an active-plan look. updateDataList replaces the list and
 * rebinds all rows, and onBindViewHolder marks each holder non-recyclable before passing it the
 * ProductBean and its position. bind writes every view and sets click, focus and key listeners
 * that report to the ItemSubsDurationListener given to the constructor. The key listener compares
 * the position captured at bind time with the adapter's current itemCount to decide which D-pad
 * presses stay inside the list.
 */
package com.solvatra.adapter.subscription

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.subscription.ProductBean
import com.solvatra.R
import com.solvatra.common.Constants
import com.solvatra.databinding.ItemSubsDurationBinding
import com.solvatra.extension.setAppendText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SubscriptionDurationAdapter(private val listener: ItemSubsDurationListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updateDataList runs; getItemCount and onBindViewHolder both read this same list.
     */
    private var dataList: MutableList<ProductBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSubsDurationBinding.inflate(inflater, parent, false)
        return SubscriptionDurationHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // While this flag is set, RecyclerView keeps the holder out of its recycled pool, so the
        // listeners and position it captured in bind are not handed to another row.
        holder.setIsRecyclable(false)
        // The cast holds because onCreateViewHolder creates only SubscriptionDurationHolder.
        val svHolder = holder as SubscriptionDurationHolder
        svHolder.bind(dataList[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataList(dataList: MutableList<ProductBean>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    inner class SubscriptionDurationHolder(private val binding: ItemSubsDurationBinding,
                                           private val listener: ItemSubsDurationListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subscription: ProductBean, position: Int) {
            // No symbols are overridden, so the grouping and decimal separators come from the
            // default locale.
            val symbols = DecimalFormatSymbols().apply {
            }
            // Groups thousands and keeps up to two decimals without padding: with comma and dot
            // symbols, 1234567.891 prints as 1,234,567.89 and 50 prints as 50.
            val numFormatter = DecimalFormat("#,###", symbols).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 2
            }

            with(binding) {
                // Only the month, year and day units set tvDuration; any other uom leaves it
                // untouched.
                if (subscription.uom == Constants.UOM_TYPE_MONTH) {
                    val quantity = subscription.quantity
                    if (quantity != null) {
                        // For example, quantity 3 gives "3 " with the plural months resource,
                        // while 1, 0 or a negative value takes the singular one.
                        tvDuration.setAppendText(
                            String.format("$quantity "),
                            if(quantity <= 1) R.string.all_month else R.string.all_months
                        )
                    } else {
                        // A missing quantity still shows a blank lead with the singular unit.
                        tvDuration.setAppendText(String.format(" "), R.string.all_month)
                    }
                } else if (subscription.uom == Constants.UOM_TYPE_YEAR) {
                    // Years are shown as months: quantity 2 becomes 24 and quantity 1 becomes 12,
                    // both with the plural resource, and a null quantity leaves only the space.
                    val yearMonths = subscription.quantity?.let { it * 12 }
                    tvDuration.setAppendText(String.format("${yearMonths ?: ""} "), R.string.all_months)
                } else if (subscription.uom == Constants.UOM_TYPE_DAY) {
                    val quantity = subscription.quantity
                    if (quantity != null) {
                        // Unlike months, the day plural needs a quantity above 1: 2 gives "2 "
                        // with days, and 1 or less takes the singular.
                        tvDuration.setAppendText(
                            String.format("$quantity "),
                            if(quantity > 1) R.string.all_days else R.string.all_day
                        )
                    } else {
                        tvDuration.setAppendText(String.format(" "), R.string.all_day)
                    }
                }

                with(binding.tvExpireAt){
                    // Expects epoch milliseconds as a digit string; toLong throws
                    // NumberFormatException on any other non-empty text.
                    val expiredAtMillis = subscription.expiryTimeMillis
                    // A null or empty value skips the block, so the expiry label is neither filled
                    // nor made visible here.
                    if (!expiredAtMillis.isNullOrEmpty()){
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = expiredAtMillis.toLong()
                        }
                        // Locale.US fixes English month names whatever the device language is.
                        val simpleDateFormat3 = SimpleDateFormat("d MMMM, yyyy", Locale.US)
                        val expiryDate = simpleDateFormat3.format(calendar.time)
                        // The formatted date fills the argument of the subscription_plan_expired
                        // resource string.
                        text = String.format(resources.getString(R.string.subscription_plan_expired, expiryDate))
                        visibility = View.VISIBLE
                    }
                }

                // price_unit, a space and the grouped price form one string; tvNormalPrice and
                // tvSavePercentage are hidden on every row.
                binding.tvDiscountPrice.text = subscription.price_unit + " " + numFormatter.format(subscription.price)
                binding.tvNormalPrice.visibility = View.GONE
                binding.tvSavePercentage.visibility = View.GONE

                // A null isActive counts as inactive. Active rows get the recent label, their own
                // card background and 0.4 alpha on the texts, and the else branch restores full
                // alpha and the normal background.
                if(subscription.isActive == true){
                    binding.tvRecentLabel.setText(R.string.subscription_plan_recent_plan)
                    binding.tvRecentLabel.visibility = View.VISIBLE
                    binding.itemWrapper.setBackgroundResource(R.drawable.bg_card_subs_recent_plan)
                    binding.tvDuration.alpha = 0.4f
                    binding.tvNormalPrice.alpha = 0.4f
                    binding.tvDiscountPrice.alpha = 0.4f
                    binding.tvSavePercentage.alpha = 0.4f
                }else{
                    binding.tvRecentLabel.visibility = View.GONE
                    binding.itemWrapper.setBackgroundResource(R.drawable.bg_card_subs_plan_duration)
                    binding.tvDuration.alpha = 1f
                    binding.tvNormalPrice.alpha = 1f
                    binding.tvDiscountPrice.alpha = 1f
                    binding.tvSavePercentage.alpha = 1f
                }

                binding.root.setOnClickListener {
                    // The click reports the product together with an active flag made from
                    // isActive through DataExt.exceptNull.
                    listener.onItemClick(subscription, DataExt.exceptNull(subscription.isActive))
                }

                // Shows an outline while the row wrapper has focus; resource 0 clears the
                // background when focus leaves.
                binding.rootWrapper.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        v.setBackgroundResource(R.drawable.bg_rounded_outline)
                    } else {
                        v.setBackgroundResource(0)
                    }
                }

                // Keeps focus inside the list at its edges; leaving up from the first item or left is delegated
                binding.root.setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        // Only key-down events are examined; key-up events always reach the final
                        // false.
                        when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                // Returning false lets the framework move focus normally; on the
                                // first row, the listener decides whether the press is consumed.
                                return@setOnKeyListener if (position == 0) listener.onExitFocus() else false
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                // On the last row, Down is consumed so focus stays put; on other
                                // rows it falls through to false.
                                if (position == this@SubscriptionDurationAdapter.itemCount - 1) {
                                    return@setOnKeyListener true
                                }
                            }
                            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                // Right is always consumed, so focus never moves sideways out of a
                                // card.
                                return@setOnKeyListener true
                            }
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                // The listener's return value becomes the consumed result.
                                return@setOnKeyListener listener.onFocusLeft()
                            }
                        }
                    }
                    return@setOnKeyListener false
                }

            }

        }

    }

    /**
     * Callbacks for the host: a click, and two Boolean hooks whose result tells the key listener
     * whether a Left press, or an Up press on the first row, was consumed.
     */
    interface ItemSubsDurationListener {
        fun onItemClick(productBean: ProductBean, isSubsActive: Boolean)
        fun onFocusLeft(): Boolean
        fun onExitFocus(): Boolean
    }

}
