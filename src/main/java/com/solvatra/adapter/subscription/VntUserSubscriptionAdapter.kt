/*
 * Builds the same subscription rows as UserSubscriptionAdapter from a list of ActiveList items,
 * using the same layout and the same last-row focus rule. The list is replaced as a whole through
 * updateDataList, and every row is then redrawn. Binding fills in the title, the description and
 * the expiry text, hides the price area and sets where D-pad focus moves down from the row. The
 * bind method sets no click or focus-change handlers on the row.
 */
package com.solvatra.adapter.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.subscription.ActiveList
import com.drarevik.module_mola_api.subscription.ProductBean
import com.solvatra.R
import com.solvatra.databinding.ItemPackageSubscriptionBinding

class VntUserSubscriptionAdapter(
    private val listener: UserSubscriptionHolder.UserSubscriptionListener? = null,
    private val focusView: RecyclerView? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the count is 0 until updateDataList supplies data.
     */
    private var listSubscription: List<ActiveList> = mutableListOf()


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
        // This cast holds because onCreateViewHolder only creates UserSubscriptionHolder.
        holder as UserSubscriptionHolder
        val subscription = listSubscription[position]

        // Only the final position passes focusView: with 4 items, position 3 links down to it and
        // positions 0 to 2 get NO_ID.
        if (listSubscription.size - 1 == position)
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

            // The price area is hidden and the expiry line is shown in its place.
            binding.llPrice.visibility = View.GONE

            binding.tvExpireAt.visibility = View.VISIBLE

            binding.tvExpireAt.text = formatExpireAt(subscription)

            // This is set on every bind, with NO_ID when rvPackage is null, so a recycled holder
            // never keeps a link left over from an earlier last-row binding.
            binding.wrapperPackageItem.nextFocusDownId = rvPackage?.id ?: View.NO_ID
        }


        /**
         * Gives the localized label plus the date, or an empty string when expiryTimeMillis is
         * null.
         */
        private fun formatExpireAt(subscription: ActiveList): String {
            subscription.expiryTimeMillis?.let {
                val expireAt = BaseAppInit.mApplication.getString(R.string.subscription_expire_at)
                return "$expireAt ${TimeUtils.millisecondToDate5(it)}"
            }
            return ""
        }

        interface UserSubscriptionListener {
            fun onItemClick(subs: ProductBean)
        }
    }
}
