/*
 * Runs a three-step subscription purchase on one screen: an order summary, an OTP entry panel and
 * a result panel, each shown by toggling its wrapper's visibility. Subscribe asks the view model
 * to send an OTP. The send result either swaps in the OTP panel and starts a three-minute
 * countdown, or shows an error. Activate submits the typed code, and its success shows the result
 * panel, whose OK button records the success in ConfigRepository and closes the activity. Each
 * flow starts from the product read in initView, and the single otpTimer is replaced on each
 * restart and cancelled when the screen leaves the OTP step or its view is destroyed.
 */
package com.solvatra.fragment.profile.subscription.usee

import android.os.CountDownTimer
import android.view.View
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.utils.TimeUtils.utcToDate
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.SubscriptionBean
import com.solvatra.R
import com.solvatra.common.Constants
import com.solvatra.databinding.FragmentUseeSubsDetailBinding
import com.solvatra.viewModel.SubscriptionsSubMenuViewModel
import com.solvatra.widget.textinput.MolaNumericKeyboard
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class UseeSubscriptionDetailFragment : BaseVbFragment<FragmentUseeSubsDetailBinding, SubscriptionsSubMenuViewModel>() {

    /**
     * Day counts used to turn a month or year quantity into days, so 2 months become 60 days
     * rather than calendar months.
     */
    private val UOM_MONTH_CONVERTER = 30
    private val UOM_YEAR_CONVERTER = 365
    /**
     * OTP validity in minutes; prepareOTPCountdown turns it into 180000 ms.
     */
    private val OTP_COUNTDOWN = 3L

    /**
     * Product read from the "product" argument; every action that calls the view model skips
     * silently while it is null.
     */
    var mProductBean: ProductBean? = null
    /**
     * Holds the current countdown so that a restart or teardown can cancel it before another one
     * runs.
     */
    private var otpTimer : CountDownTimer? = null

    override fun initView() {
        super.initView()
        mProductBean = arguments?.getParcelable("product")
    }

    override fun initObserve() {
        super.initObserve()
        // A successful OTP request stops the Subscribe spinner and moves to the OTP panel with the
        // returned phone number.
        mViewModel.mSendOtpCodeLiveData.observe(this) {
            mViewBinding.incSubsOrderDetail.mbvSubscribe.setLoading(false)
            showOTPSubscription(it)
        }
        // Any OTP request error shows the same generic retry message, not the error's own content.
        mViewModel.mSendOtpCodeErrorLiveData.observe(this) {
            mViewBinding.incSubsOrderDetail.mbvSubscribe.setLoading(false)
            mViewBinding.incSubsOrderDetail.tvErrorMessage.text = getString(R.string.subscription_error_try_later)
            mViewBinding.incSubsOrderDetail.tvErrorMessage.visibility = View.VISIBLE
        }
        mViewModel.mAddSubscriptionLiveData.observe(this) {
            mViewBinding.incSubsOrderOtp.mbvActivate.setLoading(false)
            showInfoSubscription(
                R.drawable.ic_icon_package_success,
                R.string.subscription_active_title,
                R.string.subscription_active_description
            )
        }
        // A failed activation shows the message carried by the error LiveData under the OTP field.
        mViewModel.mAddSubscriptionErrorLiveData.observe(this) {
            mViewBinding.incSubsOrderOtp.mbvActivate.setLoading(false)
            mViewBinding.incSubsOrderOtp.tvErrorMessage.text = it
            mViewBinding.incSubsOrderOtp.tvErrorMessage.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        showOrderDetailSubscription()
    }

    override fun initEvent() {
        super.initEvent()
        // Hides any earlier error before the new request, so a stale message does not stay beside
        // the spinner.
        mViewBinding.incSubsOrderDetail.mbvSubscribe.setOnClickListener {
            mViewBinding.incSubsOrderDetail.tvErrorMessage.visibility = View.GONE
            mViewBinding.incSubsOrderDetail.mbvSubscribe.setLoading(true)
            mProductBean?.let { mViewModel.triggerUseeOtp(it) }
        }
        mViewBinding.incSubsOrderOtp.mnkOtp.setListener(object : MolaNumericKeyboard.MolaKeyboardListener{
            override fun onTyping(text: String) {
                // Appends a key only while the field is not at 6 characters, which caps the code
                // at 6 digits when keys arrive one at a time.
                if (mViewBinding.incSubsOrderOtp.otpView.length() != 6) {
                    mViewBinding.incSubsOrderOtp.otpView.setText(mViewBinding.incSubsOrderOtp.otpView.text.toString() + text)
                }
            }

            override fun onPressOK() {
            }

            override fun onDelete(text: String) {
                // On an empty field length is null and nothing happens; otherwise the last
                // character is dropped, so "1234" becomes "123".
                val length = if(mViewBinding.incSubsOrderOtp.otpView.length() > 0) mViewBinding.incSubsOrderOtp.otpView.length() else null
                length?.let {
                    mViewBinding.incSubsOrderOtp.otpView.setText(mViewBinding.incSubsOrderOtp.otpView.text?.subSequence(0, mViewBinding.incSubsOrderOtp.otpView.length()-1)?.toString())
                }
            }
        })
        // The timer restarts at once, before the new OTP arrives, and a successful resend then
        // resets it again through showOTPSubscription.
        mViewBinding.incSubsOrderOtp.mbvResendOtp.setOnClickListener {
            mViewBinding.incSubsOrderOtp.otpView.setText("")
            mProductBean?.let { mViewModel.triggerUseeOtp(it) }
            prepareOTPCountdown()
            mViewBinding.incSubsOrderOtp.mnkOtp.requestFocus()
        }
        mViewBinding.incSubsOrderOtp.mbvActivate.setOnClickListener {
            mViewBinding.incSubsOrderOtp.tvErrorMessage.visibility = View.GONE
            mViewBinding.incSubsOrderOtp.mbvActivate.setLoading(true)
            mProductBean?.let {
                // Sends whatever the field holds, even fewer than 6 digits; the length is not
                // checked here.
                mViewModel.addUseeSubscription(it, "${mViewBinding.incSubsOrderOtp.otpView.text}")
            }
        }
        mViewBinding.incSubsInfo.btnInfoOk.setOnClickListener {
            // Stores the success flag before finishing, so the next screen can read it.
            ConfigRepository.setUseeSubsSuccess(true)
            activity?.finish()
        }
    }

    private fun showOrderDetailSubscription() {
        bindingOrderDetail()

        mViewBinding.incSubsOrderDetail.tvErrorMessage.visibility = View.GONE
        mViewBinding.incSubsOrderDetail.tvErrorMessage.text = ""
        mViewBinding.incSubsOrderDetail.wrapperSubscriptionOrderDetail.visibility = View.VISIBLE
        mViewBinding.incSubsOrderDetail.mbvSubscribe.requestFocus()
    }

    private fun bindingOrderDetail() {
        // Groups thousands and shows up to two decimals with the device locale's symbols; 55498f
        // becomes "55,498" where the grouping mark is a comma.
        val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols())
        decimalFormat.minimumFractionDigits = 0
        decimalFormat.maximumFractionDigits = 2

        mViewBinding.incSubsOrderDetail.tvTitle.text = mProductBean?.title

        // At a price of exactly 0 the price, tax and total rows keep their layout values.
        if(mProductBean?.price != 0f){
            val price = mProductBean?.price ?: 0f
            // 11% tax (PPN)
            val ppn = (price * 0.11).toInt()
            val totalPrice = price + ppn

            val txtPrice = "${mProductBean?.price_unit} ${decimalFormat.format(price)}"
            val txtTotalPrice = "${mProductBean?.price_unit} ${decimalFormat.format(totalPrice)}"
            val txtPpn = "${mProductBean?.price_unit} ${decimalFormat.format(ppn)}"

            mViewBinding.incSubsOrderDetail.tvPrice.text = txtPrice
            mViewBinding.incSubsOrderDetail.tvSubtotal.text = txtPrice
            mViewBinding.incSubsOrderDetail.tvPpn.text = txtPpn
            // 0.11*100 is slightly above 11 in floating point, so toInt gives 11 for the label.
            mViewBinding.incSubsOrderDetail.tvLabelPpn.text = String.format(getString(R.string.subscription_tax),
                (0.11*100).toInt()
            )
            mViewBinding.incSubsOrderDetail.tvTotalPrice.text = txtTotalPrice
        }

        try{
            // The unit is matched ignoring case; a null or unknown unit gives an empty validity
            // text.
            val expiredTime = when{
                // Year quantities count 365 days each, so 1 year ends 365 days from today.
                mProductBean?.uom != null && mProductBean!!.uom!!.equals(Constants.UOM_TYPE_YEAR, true) -> {
                    String.format(getString(R.string.subscription_valid_time),
                        getExpiredTime(
                            (mProductBean?.quantity ?: 0) * UOM_YEAR_CONVERTER
                        ))
                }
                mProductBean?.uom != null && mProductBean!!.uom!!.equals(Constants.UOM_TYPE_MONTH, true) -> {
                    String.format(getString(R.string.subscription_valid_time),
                        getExpiredTime(
                            (mProductBean?.quantity ?: 0) * UOM_MONTH_CONVERTER
                        ))
                }
                mProductBean?.uom != null && mProductBean!!.uom!!.equals(Constants.UOM_TYPE_DAY, true) -> {
                    String.format(getString(R.string.subscription_valid_time),
                        getExpiredTime(
                            mProductBean?.quantity ?: 0
                        ))
                }
                // Season products use their own expire_at instead of a day count; a null expire_at
                // gives an empty text.
                mProductBean?.uom != null && mProductBean!!.uom!!.equals(Constants.UOM_TYPE_SEASON, true) -> {
                    var output = ""
                    val expireAt = mProductBean?.expire_at
                    if(expireAt != null){
                        val date = expireAt.utcToDate()

                        val formatter = SimpleDateFormat("d MMMM, yyyy", Locale.US)

                        // A text that does not parse throws; the exception is caught below, so no
                        // date is shown.
                        output = String.format(getString(R.string.subscription_valid_time), formatter.format(date.time))
                    }
                    output
                }
                else -> {
                    ""
                }
            }

            // Any exception above skips this line, so the view keeps its earlier text instead of
            // being cleared.
            mViewBinding.incSubsOrderDetail.tvExpiredTime.text = expiredTime
        }catch (exc: Exception){
        }
    }

    /**
     * Resets the OTP panel so that a resend shows an empty field and no old error.
     */
    private fun showOTPSubscription(subscriptionBean: SubscriptionBean) {
        mViewBinding.incSubsOrderDetail.mbvSubscribe.setLoading(false)
        mViewBinding.incSubsOrderDetail.wrapperSubscriptionOrderDetail.visibility = View.GONE

        mViewBinding.incSubsOrderOtp.tvErrorMessage.visibility = View.GONE
        mViewBinding.incSubsOrderOtp.tvErrorMessage.text = ""
        mViewBinding.incSubsOrderOtp.tvPhoneNumber.text = subscriptionBean.subscriptionDetails?.mobile_number
        mViewBinding.incSubsOrderOtp.otpView.setText("")
        mViewBinding.incSubsOrderOtp.wrapperSubscriptionOrderOtp.visibility = View.VISIBLE
        // Focus is requested after the pending layout work, since the keyboard's panel has only
        // just become visible.
        mViewBinding.incSubsOrderOtp.mnkOtp.post {
            mViewBinding.incSubsOrderOtp.mnkOtp.requestFocus()
        }

        prepareOTPCountdown()
    }

    /**
     * Enables Activate and disables Resend while the code is valid; onFinish swaps both states
     * back.
     */
    private fun prepareOTPCountdown(){
        mViewBinding.incSubsOrderOtp.llTimer.visibility = View.VISIBLE
        mViewBinding.incSubsOrderOtp.tvErrorMessage.visibility = View.GONE
        mViewBinding.incSubsOrderOtp.mbvActivate.alpha = 1f
        mViewBinding.incSubsOrderOtp.mbvActivate.isFocusable = true
        mViewBinding.incSubsOrderOtp.mbvActivate.isEnabled = true
        mViewBinding.incSubsOrderOtp.mbvResendOtp.alpha = 0.5f
        mViewBinding.incSubsOrderOtp.mbvResendOtp.isFocusable = false
        mViewBinding.incSubsOrderOtp.mbvResendOtp.isEnabled = false

        // Cancelling first keeps a resend from leaving two timers writing to the same views.
        otpTimer?.cancel()
        otpTimer = object : CountDownTimer(OTP_COUNTDOWN*60*1000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Takes the seconds left over after whole minutes: 125000 ms is 125 s minus 120 s,
                // giving 5.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                val modifyText = if(seconds < 10) "0$seconds" else seconds.toString()

                // Minutes are not padded, so 125000 ms shows as "2:05".
                val text = String.format("%d:%s",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    modifyText)

                mViewBinding.incSubsOrderOtp.tvOtpTimer.text = text
            }

            // At expiry the code cannot be submitted; only Resend is enabled and focused.
            override fun onFinish() {
                mViewBinding.incSubsOrderOtp.llTimer.visibility = View.INVISIBLE
                mViewBinding.incSubsOrderOtp.tvErrorMessage.setText(R.string.subscription_otp_expired)
                mViewBinding.incSubsOrderOtp.tvErrorMessage.visibility = View.VISIBLE

                mViewBinding.incSubsOrderOtp.tvOtpTimer.text = "0"
                mViewBinding.incSubsOrderOtp.mbvActivate.alpha = 0.5f
                mViewBinding.incSubsOrderOtp.mbvActivate.isFocusable = false
                mViewBinding.incSubsOrderOtp.mbvActivate.isEnabled = false
                mViewBinding.incSubsOrderOtp.mbvResendOtp.alpha = 1f
                mViewBinding.incSubsOrderOtp.mbvResendOtp.isFocusable = true
                mViewBinding.incSubsOrderOtp.mbvResendOtp.isEnabled = true
                mViewBinding.incSubsOrderOtp.mbvResendOtp.requestFocus()
            }
        }.start()
    }

    private fun showInfoSubscription(iconId: Int, titleId: Int, textId: Int) {
        // Stops the countdown so that its onFinish cannot bring back the expired message after
        // success.
        otpTimer?.cancel()
        mViewBinding.incSubsOrderOtp.wrapperSubscriptionOrderOtp.visibility = View.GONE
        mViewBinding.incSubsInfo.wrapperSubscriptionInfo.visibility = View.VISIBLE
        mViewBinding.incSubsInfo.ivSubsIcon.setImageResource(iconId)
        mViewBinding.incSubsInfo.tvInfoTitle.setText(titleId)
        mViewBinding.incSubsInfo.tvInfoText.setText(textId)
        mViewBinding.incSubsInfo.btnInfoOk.requestFocus()
    }

    /**
     * Counts qty days forward from now and fixes the time at 23:59; on 10 January 2024 with qty 30
     * this gives "9 February 2024".
     */
    private fun getExpiredTime(qty: Int) : String{
        val currDate = Calendar.getInstance()
        currDate.add(Calendar.DAY_OF_MONTH, qty)
        currDate.set(Calendar.HOUR_OF_DAY, 23)
        currDate.set(Calendar.MINUTE,59)

        // Month names are always in English because the locale is fixed to US.
        val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.US)

        return dateFormat.format(currDate.time)
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, since the timer's callbacks write to the view
        // binding.
        otpTimer?.cancel()
        super.onDestroyView()
    }
}
