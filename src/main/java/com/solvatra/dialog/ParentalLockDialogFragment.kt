/*
 * Shows a parental-control dialog whose content depends on the mode passed to the constructor. The
 * instruction panel with a QR code covers setting a parental blocker or verifying age, and the
 * other panel is a four-digit PIN entry driven by an on-screen numeric keyboard. initData first
 * fills the texts shared by all modes, then switches panels by mode, then wires the keyboard to
 * the PIN field. The optional onDismiss callback runs after every dismissal, whatever closed the
 * dialog.
 */
package com.solvatra.dialog

import android.content.DialogInterface
import android.view.View
import com.drarevik.module_base.base.BaseVbDialogFragment
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.databinding.FragmentNewVideoParentalLockDialogBinding
import com.solvatra.extension.setHtml
import com.solvatra.util.BitmapUtil
import com.solvatra.widget.textinput.MolaNumericKeyboard

class ParentalLockDialogFragment(private val goTo: Int = PARENTAL_NOT_REGISTERED, private val onDismiss: (() -> Unit)? = null) :
    BaseVbDialogFragment<FragmentNewVideoParentalLockDialogBinding, BaseViewModel>() {

    companion object {
        /**
         * Mode values for goTo; a value outside these four leaves both panels as the layout
         * declares them but still wires the keyboard.
         */
        const val PARENTAL_NOT_REGISTERED = 1
        const val PARENTAL_BLOCKED = 2
        const val PARENTAL_CHECK_PIN = 3
        const val AGE_VERIFICATION = 4

        const val BASE_URL = "https://tv-portal.example"
    }

    override fun initData() {
        // Must run before the mode switch, because it sets step 3 to the parental text, which the
        // age verification branch then overwrites with its own.
        initStringLocale()
        when (goTo) {
            PARENTAL_NOT_REGISTERED -> {
                mViewBinding.apply {
                    // The instruction panel is shared with AGE_VERIFICATION; only its texts differ
                    // between the two modes.
                    incParentalBlockerNotSet.tvTitle.setText(R.string.parental_blocker_set_title)
                    incParentalBlockerNotSet.tvContent.setText(R.string.parental_blocker_set_description)
                    incParentalBlockerNotSet.incParentalBlocker.tvParental.setText(R.string.parental_control_step_title)
                    incParentalBlockerNotSet.incParentalBlocker.tvParentalStep3.setHtml(R.string.parental_control_step3)

                    incParentalBlockerNotSet.root.visibility = View.VISIBLE
                    llWrapperPin.visibility = View.GONE
                    incParentalBlockerNotSet.mbvClose.setOnClickListener {
                        dismissAllowingStateLoss()
                    }

                    // QRCode
                    val mUrl = "$BASE_URL/accounts/profile"
                    // Renders the profile page address as a QR bitmap for the instruction panel,
                    // passing a dimension resource id for its size.
                    val qrBitmap = BitmapUtil.getQRBitmap(mUrl, R.dimen._263px)
                    incParentalBlockerNotSet.incParentalBlocker.ivQrParental.setImageBitmap(qrBitmap)
                }
            }

            PARENTAL_BLOCKED -> {
                mViewBinding.apply {
                    // Blocked mode hides both the instruction panel and the PIN entry.
                    incParentalBlockerNotSet.root.visibility = View.GONE
                    llWrapperPin.visibility = View.GONE
                }
            }

            PARENTAL_CHECK_PIN -> {
                mViewBinding.apply {
                    incParentalBlockerNotSet.root.visibility = View.GONE
                    llWrapperPin.visibility = View.VISIBLE
                }
            }

            AGE_VERIFICATION -> {
                mViewBinding.apply {
                    incParentalBlockerNotSet.tvTitle.setText(R.string.age_verification)
                    incParentalBlockerNotSet.tvContent.setText(R.string.age_verification_description)
                    incParentalBlockerNotSet.incParentalBlocker.tvParental.setText(R.string.set_date_of_birth)
                    incParentalBlockerNotSet.incParentalBlocker.tvParentalStep3.setHtml(R.string.select_edit_profile)

                    incParentalBlockerNotSet.root.visibility = View.VISIBLE
                    llWrapperPin.visibility = View.GONE
                    incParentalBlockerNotSet.mbvClose.setOnClickListener {
                        dismissAllowingStateLoss()
                    }

                    // QRCode
                    val mUrl = "$BASE_URL/accounts/profile"
                    val qrBitmap = BitmapUtil.getQRBitmap(mUrl, R.dimen._263px)
                    incParentalBlockerNotSet.incParentalBlocker.ivQrParental.setImageBitmap(qrBitmap)
                }
            }
        }

        mViewBinding.mnkParental.setListener(object : MolaNumericKeyboard.MolaKeyboardListener {
            override fun onTyping(text: String) {
                mViewBinding.mtivPin.apply {
                    // Caps the PIN at four characters: with 123 typed, a 4 makes 1234, and any
                    // further keys are ignored.
                    if (length() < 4) {
                        setText(mViewBinding.mtivPin.text.toString() + text)
                    }
                }
            }

            override fun onDelete(text: String) {
                // Removes one character whatever text the keyboard reports.
                mViewBinding.mtivPin.delLastChar()
            }

            override fun onPressOK() {
                mViewBinding.mtivPin.apply {
                    // A PIN that is not exactly four characters shows the invalid PIN error and
                    // clears the field; a four-character PIN is left as it is here.
                    if (length() != 4) {
                        setError(R.string.all_invalid_pin)
                        resetText()
                    }
                }
            }
        })
    }

    /**
     * Sets the back hint, the three instruction steps and the forgot-PIN text, which are the same
     * in every mode.
     */
    private fun initStringLocale() {
        mViewBinding.incBack.apply {
            tvBackLeft.setText(R.string.all_press)
            tvBackRight.setText(R.string.all_back)
        }
        mViewBinding.incParentalBlockerNotSet.incParentalBlocker.apply {
            tvParentalStep1.setHtml(R.string.parental_control_step1)
            tvParentalStep2.setHtml(R.string.parental_control_step2)
            tvParentalStep3.setHtml(R.string.parental_control_step3)
        }
        mViewBinding.tvForgotPin.setHtml(R.string.parental_blocker_pin_forgot)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal, so the caller is notified last.
        onDismiss?.invoke()
    }
}
