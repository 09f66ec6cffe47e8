/*
 * Shows the user's subscriptions in a vertical list or, when none qualify, a QR code that opens a
 * subscription session, and keeps re-fetching the subscriptions while that QR is shown.
 * onLazyLoadData starts the first fetch, and mSubscriptionHistoryLiveData decides which view to
 * show. The empty view asks the view model for a QR session only once the stored session expiry
 * has passed. The session observer records the new expiry, draws the QR and starts a loop that
 * calls getSubscription(false) every 60 s, feeding results back into the same history observer.
 */
package com.solvatra.fragment.profile.subscription

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.zxing.EncodeHintType
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.subscription.ActiveList
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.subscription.VntUserSubscriptionAdapter
import com.solvatra.databinding.FragmentVntSubscriptionsBinding
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.VntSubscriptionsViewModel
import com.solvatra.widget.recycleView.CenterLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.scheme.Url

/**
 * profileFragment may be null, and it is used only to set focus on its quick menu.
 */
class VntSubscriptionFragment(val profileFragment: ProfileFragment? = null) : BaseVbFragment<FragmentVntSubscriptionsBinding, VntSubscriptionsViewModel>() {

    /**
     * Holds the pending poll coroutine; it is cancelled before each relaunch and in onDestroyView
     * so that only one loop is pending.
     */
    private var jobLoopSubs : Job? = null
    override fun initData() {
        super.initData()

        // Keep focus on the quick menu when moving down from it
        profileFragment?.quickMenuView?.apply {
            setNextFocusDown(this)
        }

        initRecycleView()

    }


    private var mSubscriptionPlanAdapter : VntUserSubscriptionAdapter? = null
    private fun initRecycleView() {
        mSubscriptionPlanAdapter = VntUserSubscriptionAdapter()
        mViewBinding.rvPackageUser.apply {
            layoutManager = object : CenterLinearLayoutManager(requireContext(), VERTICAL, false){
                // Moving focus left from the list goes to MainActivity's side bar; every other
                // direction, or any other host activity, falls back to the default search.
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    if (direction == View.FOCUS_LEFT){
                        if(activity is MainActivity){
                            return (activity as MainActivity).getSideBarFocusView()
                        }
                    }

                    return super .onInterceptFocusSearch(focused, direction)
                }

            }
            adapter = mSubscriptionPlanAdapter
        }
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.mSubscriptionHistoryLiveData.observe(this){
            // The loading indicator is hidden on every result, even an empty one.
            setLoadingVisibility(false)

            if(it.results.isNullOrEmpty()){
                showEmptySubscription()
            } else {
                val dataList = ArrayList<ActiveList>()
                // Only ACTIVE and CANCELLED entries are listed; for example, [ACTIVE, EXPIRED]
                // lists one item, while [EXPIRED] alone falls through to the empty view.
                it.results!!.forEach { activeList ->
                    if(activeList.status == "ACTIVE" || activeList.status == "CANCELLED"){
                        dataList.add(activeList)
                    }
                }

                if(dataList.isNotEmpty()){
                    showUserSubscription()
                    mSubscriptionPlanAdapter?.updateDataList(dataList)
                }else {
                    showEmptySubscription()
                }
            }
        }

        mViewModel.mSessionSubsVntLiveData.observe(this){
            var t = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX")
            // Any parse failure is swallowed, so the old expiry stays and the next empty view may
            // request a new session again.
            try {
                val expired = t.parse(it.expired)
                expiredSessionVntTime = expired.time
                LogUtils.d("Marlow", "expiredSessionVntTime:${expiredSessionVntTime}")

            }catch (e : Exception){

            }

            // A url U and session S give the QR text "U?session=S".
            val qrLink = "${it.url}?session=${it.session}"
            showQrSubscription(qrLink)

        }

        mViewModel.mQrStateLiveData.observe(this){
            // LOADING changes nothing; any state other than SUCCESS or LOADING hides the whole QR
            // block along with its progress bar.
            when(it){
                ViewState.SUCCESS -> {
                    mViewBinding.pbarQr.visibility = View.GONE
                }
                ViewState.LOADING -> {

                }
                else -> {
                    mViewBinding.wrapperQr.visibility = View.GONE
                    mViewBinding.pbarQr.visibility = View.GONE
                }
            }
        }

    }

    private fun showQrSubscription(qrLink : String){
        // The QR bitmap is square, with both sides taken from the _277px dimension and a
        // one-module quiet margin.
        val result = QRCode.from(Url().apply { url = qrLink })
            .withSize(
                DataExt.exceptNull(resources.getDimension(R.dimen._277px).toInt()),
                DataExt.exceptNull(resources.getDimension(R.dimen._277px).toInt())
            )
            .withHint(
                EncodeHintType.MARGIN, 1
            )
            .bitmap()
        binding?.imgQr?.setImageBitmap(result)
        binding?.imgQr?.visibility = View.VISIBLE

        // Each new QR restarts polling from a full delay.
        loopGetSubscriptionActive()
    }

    // Polls the subscription status periodically while the QR code is shown
    private fun loopGetSubscriptionActive(){
        jobLoopSubs?.cancel()
        // The loop re-launches itself after each fetch, so it runs until onDestroyView cancels it
        // or lifecycleScope ends, even after the list view replaces the QR.
        jobLoopSubs = lifecycleScope.launch {
            delay(POOL_SUBS_ACTIVE)
            mViewModel.getSubscription(false)
            loopGetSubscriptionActive()
        }
    }

    private fun showUserSubscription(){
        binding?.tvSubscriptionStatus?.visibility = View.VISIBLE
        binding?.tvSubscriptionStatusValue?.visibility = View.VISIBLE
        binding?.tvNoSubscription?.visibility = View.GONE
        binding?.rvPackageUser?.visibility = View.VISIBLE
        binding?.wrapperQr?.visibility = View.GONE
    }

    /**
     * It starts at the fragment's creation time, so the first empty view always passes the now >=
     * expiry check and requests a QR session.
     */
    private var expiredSessionVntTime : Long = Calendar.getInstance().timeInMillis

    private fun showEmptySubscription(){
        binding?.tvSubscriptionStatus?.visibility = View.VISIBLE
        binding?.tvSubscriptionStatusValue?.visibility = View.GONE
        binding?.tvNoSubscription?.visibility = View.VISIBLE
        binding?.rvPackageUser?.visibility = View.GONE

        binding?.wrapperQr?.visibility = View.VISIBLE

        // Request a new QR session only once the current one has expired
        val now = Calendar.getInstance().timeInMillis
        // With expiry 10:05, a poll result that shows the empty view at 10:03 keeps the current
        // QR, while one at 10:06 fetches a new session.
        if(now >= expiredSessionVntTime)
            mViewModel.getVntQRCodeUrl()
    }

    override fun onDestroyView() {
        jobLoopSubs?.cancel()

        super.onDestroyView()
    }

    override fun onLazyLoadData() {
        super.onLazyLoadData()
        mViewModel.getSubscription()
    }

    /**
     * The polling interval is 60000 ms, or one minute.
     */
    private val POOL_SUBS_ACTIVE = 60000L

}
