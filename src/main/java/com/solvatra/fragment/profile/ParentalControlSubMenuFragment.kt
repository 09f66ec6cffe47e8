/*
 * Builds a parental-control settings screen and decides whether to show it, a blocked notice, or a
 * setup panel with a QR code, based on the profile. initData installs the list adapter and a
 * listener that opens a PIN dialog whenever the lock radio button is toggled. onLazyLoadData asks
 * the view model whether a PIN is enabled. Observers on three LiveData values then either rebuild
 * the rows or switch which panel is visible. setUpParentalControlListUI casts the adapter, so it
 * relies on initData having already set it.
 */
package com.solvatra.fragment.profile

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.solvatra.R
import com.solvatra.adapter.setting.SettingAttribute
import com.solvatra.adapter.setting.SettingAttributeAdapter
import com.solvatra.databinding.FragmentParentalControlSubMenuBinding
import com.solvatra.dialog.PinDialogFragment
import com.solvatra.extension.setHtml
import com.solvatra.util.BitmapUtil
import com.solvatra.viewModel.ParentalControlSubMenuViewModel

class ParentalControlSubMenuFragment :
    BaseVbFragment<FragmentParentalControlSubMenuBinding, ParentalControlSubMenuViewModel>() {

    override fun initData() {
        mViewBinding.rvParentalControl.run {
            layoutManager = LinearLayoutManager(context)
            adapter = SettingAttributeAdapter(context).apply {
                // Stable ids let the RecyclerView match rows by id when setUpParentalControlListUI
                // later calls notifyDataSetChanged.
                setHasStableIds(true)
            }
        }

        (mViewBinding.rvParentalControl.adapter as SettingAttributeAdapter).apply {
            setParentalControlListener(object : SettingAttributeAdapter.ParentalControlListener {
                override fun onRadioListener(
                    radioButton: AppCompatRadioButton,
                    isChecked: Boolean,
                    clickPerform: () -> Unit
                ) {
                    // Turning the radio on opens the dialog built with onPINCreated. When that
                    // callback fires, the list is rebuilt from the boolean it passes, and only
                    // then does clickPerform run. The radio button is stored in mLastFocusedView
                    // as the dialog is shown.
                    if (isChecked) PinDialogFragment(0, onPINCreated = {
                        setUpParentalControlListUI(it)
                        clickPerform()
                    }).show(parentFragmentManager)
                        .also { mLastFocusedView = radioButton }
                    else PinDialogFragment(2, onPINConfirmed = { type, str ->
                        type?.let {
                            // Disabling goes ahead only when the dialog reports true; a null or
                            // false result leaves the lock unchanged and clickPerform is not
                            // called. The loading indicator stays visible until
                            // mDisablePinLiveData emits.
                            if (it) {
                                setLoadingVisibility(true)
                                mViewModel.disablePin()
                                clickPerform()
                            }
                        }
                    }).show(parentFragmentManager).also { mLastFocusedView = radioButton }
                }

                override fun onChangePinClicked() {
                    // No callback is passed here, so changing the PIN does not rebuild the list.
                    PinDialogFragment(1).show(parentFragmentManager)
                }
            })
        }
    }

    override fun onLazyLoadData() {
        // In the shown code, only the mDisablePinLiveData observer hides this loading indicator.
        setLoadingVisibility(true)
        mViewModel.checkPinEnable()
    }

    override fun initObserve() {
        super.initObserve()

        // isEnable decides whether the change-PIN row is added below the lock row.
        mViewModel.mPinEnableLiveData.observe(this) { isEnable ->
            setUpParentalControlListUI(isEnable)
        }

        // Whatever value is emitted, the list is rebuilt in its unlocked form with a single row.
        mViewModel.mDisablePinLiveData.observe(this) {
            setLoadingVisibility(false)
            setUpParentalControlListUI(false)
        }

        mViewModel.mProfileApiResponseLiveData.observe(this) {
            val age = ConfigRepository.getAppLegalAge()
            LogUtils.d("Robin", "age:$age -- ${TimeUtils.getAge(it.birthday)}")
            val isSeamlessLogin = PartnerHelper.isSeamlessLogin()
            // Seamless login shows the list without any age check. Only an explicit true counts,
            // so a null result falls through to the birthday checks. For example, with a legal age
            // of 18, a birthday giving age 16 shows the blocked notice, while age 18 shows the
            // list because the test is strictly less than.
            if (isSeamlessLogin == true) {
                mViewBinding.rvParentalControl.visibility = View.VISIBLE
            } else if (it.birthday.isNullOrEmpty()) {
                showParentalBlockSet()
            } else {
                if (TimeUtils.getAge(it.birthday) < age) {
                    showParentalBlockBlocked()
                } else {
                    mViewBinding.rvParentalControl.visibility = View.VISIBLE
                }
            }
        }

    }

    private fun showParentalBlockBlocked() {
        mViewBinding.incParentalBlockerBlocked.tvTitle.text =
            getString(R.string.not_allowed_access_menu_title)
        mViewBinding.incParentalBlockerBlocked.tvContent.text =
            getString(R.string.not_allowed_access_menu_desc)
        mViewBinding.incParentalBlockerBlocked.root.visibility = View.VISIBLE
        // Hiding the OK button leaves the notice with no action.
        mViewBinding.incParentalBlockerBlocked.mbvOkBtn.visibility = View.GONE
    }

    private fun showParentalBlockSet() {
        mViewBinding.layoutParentalSte.root.visibility = View.VISIBLE
        mViewBinding.layoutParentalSte.tvParentalStep1.setHtml(R.string.parental_control_step1)
        mViewBinding.layoutParentalSte.tvParentalStep2.setHtml(R.string.parental_control_step2)
        mViewBinding.layoutParentalSte.tvParentalStep3.setHtml(R.string.parental_control_step3)
        // The QR code encodes a fixed web page and is sized from a dimension resource.
        val qrBit = BitmapUtil.getQRBitmap("https://streamco.example/accounts/profile", R.dimen._263px)
        mViewBinding.layoutParentalSte.ivQrParental.setImageBitmap(qrBit)
    }

    /**
     * Each call rebuilds the whole list from scratch. The lock row's isUpdated mirrors the
     * argument, and the change-PIN row is added only when it is true, so true gives two rows and
     * false gives one. Replacing listData and then calling notifyDataSetChanged redraws every row.
     */
    fun setUpParentalControlListUI(isParentalLockActive: Boolean = true) {
        val listAttributes: MutableList<SettingAttribute> = mutableListOf()
        val attribute = SettingAttribute().apply {
            category = R.string.all_parental_control
            label = R.string.all_parental_lock
            desc = R.string.parental_lock_description
            type = 0
            isUpdated = isParentalLockActive
        }
        listAttributes.add(attribute)

        // The change-PIN row is only offered while the lock is active
        if (isParentalLockActive) {
            listAttributes.add(SettingAttribute().apply {
                category = R.string.all_parental_control
                label = R.string.parental_lock_change_pin
                btnText = R.string.all_change_pin
                type = 1
            })
        }

        (mViewBinding.rvParentalControl.adapter as SettingAttributeAdapter).listData = listAttributes
        (mViewBinding.rvParentalControl.adapter as SettingAttributeAdapter).notifyDataSetChanged()
    }
}
