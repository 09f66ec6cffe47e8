/*
 * Shows the user's active subscriptions as RecyclerView rows that each display a title, a short
 * description and an expiry line, with the price block hidden. The adapter keeps the current list,
 * which updateDataList replaces as a whole, and it creates a single holder type for every row.
 * While binding, every row receives the listener, but only the last row also receives the focus
 * target. A click on a row, or a row gaining focus, is passed to the listener along with that
 * row's item or view.
 */
package com.solvatra.adapter.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.subscription.ActiveList
import com.solvatra.R
import com.solvatra.databinding.ItemPackageSubscriptionBinding

class UserSubscriptionAdapter(
    private val listener: UserSubscriptionHolder.UserSubscriptionListener? = null,
    private val focusView: RecyclerView? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 and no rows are drawn until updateDataList is
     * called.
     */
    private var listSubscription: List<ActiveList> = mutableListOf()


    /**
     * Redraws every row, so the last-row focus link is worked out again for each position.
     */
    fun updateDataList(dataList: List<ActiveList>) {
        this.listSubscription = dataList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPackageSubscriptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserSubscriptionHolder(binding)
    }

    override fun getItemCount(): Int = listSubscription.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates UserSubscriptionHolder.
        holder as UserSubscriptionHolder
        val subscription = listSubscription[position]

        // Only the last item hands focus down to the package list
        if (listSubscription.size - 1 == position)
            // With 3 items, only position 2 gets focusView, while positions 0 and 1 get null and
            // so have no downward target.
            holder.bind(subscription, listener, focusView)
        else
            holder.bind(subscription, listener)

    }

    class UserSubscriptionHolder(private val binding: ItemPackageSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            subscription: ActiveList,
            listener: UserSubscriptionListener? = null,
            rvPackage: RecyclerView? = null
        ) {


            binding.tvPackageName.text = subscription.locale_description?.title

            binding.tvPackageDescription.text = subscription.locale_description?.miniDescription

            // The price area is hidden because these rows show when the subscription expires
            // instead of a price.
            binding.llPrice.visibility = View.GONE

            binding.tvExpireAt.visibility = View.VISIBLE

            binding.tvExpireAt.text = formatExpireAt(subscription)


            // The listener is nullable, so with no listener a click or focus change does nothing.
            binding.root.setOnClickListener { listener?.onItemClick(subscription) }

            binding.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) listener?.onFocusView(view)
            }

            // Resetting first matters because holders are recycled: a holder that was last and is
            // later bound to an earlier position would otherwise still point down to the package
            // list.
            binding.wrapperPackageItem.nextFocusDownId = View.NO_ID
            rvPackage?.let {
                binding.wrapperPackageItem.nextFocusDownId = rvPackage.id
            }
        }


        /**
         * Returns the localized label followed by the formatted date, or an empty string when
         * expiryTimeMillis is null.
         */
        private fun formatExpireAt(subscription: ActiveList): String {
            subscription.expiryTimeMillis?.let {
                val expireAt = BaseAppInit.mApplication.getString(R.string.subscription_expire_at)
                return "$expireAt ${TimeUtils.millisecondToDate5(it)}"
            }
            return ""
        }

        interface UserSubscriptionListener {
            fun onFocusView(view: View)
            fun onItemClick(active: ActiveList)
        }
    }
}
