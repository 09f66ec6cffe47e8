/*
 * Lists products as focusable package cards with a name, a short description and a price.
 * updateDataList swaps the list and rebinds all rows. onBindViewHolder passes the optional
 * focusView only to the last row, whose bind points its down focus at that RecyclerView. Focus
 * gains and clicks go to an optional UseeProductListener and are dropped when none was given.
 */
package com.solvatra.adapter.subscription

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.subscription.ProductBean
import com.solvatra.databinding.ItemPackageSubscriptionBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class UseeProductAdapter(listener: UseeProductHolder.UseeProductListener? = null, focusView: RecyclerView?= null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var productList: MutableList<ProductBean> = mutableListOf()
    /**
     * Both constructor arguments are optional; a null listener turns the focus and click callbacks
     * into no-ops.
     */
    private val listener = listener
    private val focusView = focusView

    // fun to update the product list
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataList(dataList: MutableList<ProductBean>) {
        this.productList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPackageSubscriptionBinding.inflate(inflater, parent, false)
        return UseeProductHolder(binding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val upHolder = holder as UseeProductHolder
        val product = productList[position]
        // Only the last position gets focusView: with five products, position 4 binds with it and
        // positions 0 to 3 bind with null.
        if (productList.size - 1 == position) {
            upHolder.bind(product, listener, focusView)
        } else {
            upHolder.bind(product, listener)
        }
    }


    class UseeProductHolder(private val binding: ItemPackageSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * rvPackage defaults to null, which the else branch below turns into NO_ID.
         */
        fun bind(productBean: ProductBean, listener: UseeProductListener?, rvPackage: RecyclerView?= null) {

            val symbols = DecimalFormatSymbols().apply {
            }
            val numFormatter = DecimalFormat("#,###", symbols).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 2
            }
            with(binding) {
                tvPackageName.text = productBean.title
                // A null description sets null text, which shows as empty.
                tvPackageDescription.text = productBean.description?.miniDescription
                // These are set on every bind so a recycled holder never keeps an earlier row's
                // visibility.
                llPrice.visibility = View.VISIBLE
                tvExpireAt.visibility = View.GONE

                tvPackagePrice.text = productBean.price_unit + " " + numFormatter.format(productBean.price)

                // The reset branch matters because holders are recycled: a holder once bound as
                // the last row would otherwise keep sending focus down to rvPackage when reused
                // for a middle row.
                if(rvPackage!=null) {
                    wrapperPackageItem.nextFocusDownId =  rvPackage.id
                } else {
                    wrapperPackageItem.nextFocusDownId = View.NO_ID
                }

                // Only focus gains are reported, passing the focused root view.
                root.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) listener?.onFocusView(v)
                }

                root.setOnClickListener{
                    listener?.onItemClick(productBean)
                }
            }
        }

        /**
         * Nested in the holder, so the adapter refers to it as
         * UseeProductHolder.UseeProductListener.
         */
        interface UseeProductListener {
            fun onFocusView(v: View)
            fun onItemClick(productBean: ProductBean)
        }
    }
}
