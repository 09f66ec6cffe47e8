/*
 * Hosts one of three PIN screens (new, change or confirm) as a child fragment chosen by the
 * constructor mode, and reports the outcome to the matching callback when the dialog closes. Each
 * child's completion lambda stores the result in successMark, plus the PIN in pinMark when
 * confirming, and then dismisses. onDismiss reads those fields. Closing the dialog any other way
 * leaves successMark false, so the callback receives a failure.
 */
package com.solvatra.dialog

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.drarevik.module_base.base.BaseVbDialogFragment
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.databinding.FragmentPinBinding
import com.solvatra.fragment.profile.parental_control.ChangePinFragment
import com.solvatra.fragment.profile.parental_control.ConfirmPinFragment
import com.solvatra.fragment.profile.parental_control.NewPinFragment

class PinDialogFragment(
    private val goTo: Int = GO_TO_NEW_PIN,
    private val onPINCreated: ((Boolean) -> Unit)? = null,
    private val onPINChanged: ((Boolean) -> Unit)? = null,
    private val onPINConfirmed: ((Boolean, String?) -> Unit)? = null
) :
    BaseVbDialogFragment<FragmentPinBinding, BaseViewModel>() {

    companion object {
        const val GO_TO_NEW_PIN = 0
        const val GO_TO_CHANGE_PIN = 1
        const val GO_TO_CONFIRM_PIN = 2
    }

    /**
     * Defaults to false, so any dismissal before a child reports success is delivered as a
     * failure.
     */
    private var successMark = false
    fun getSuccessMark(): Boolean {
        return this.successMark
    }

    fun setSuccessMark(value: Boolean) {
        this.successMark = value
    }

    private var pinMark: String? = null
    fun getPinMark(): String? {
        return this.pinMark
    }

    fun setPinMark(value: String?) {
        this.pinMark = value
    }

    override fun initData() {
        when (goTo) {
            GO_TO_NEW_PIN -> {
                moveToFragment(NewPinFragment {
                    successMark = true
                    dismiss()
                })
            }

            GO_TO_CHANGE_PIN -> {
                moveToFragment(ChangePinFragment {
                    successMark = true
                    dismiss()
                })
            }

            GO_TO_CONFIRM_PIN -> {
                // Unlike the other two screens, confirmation can report failure and passes the
                // entered PIN along; both are kept for onDismiss.
                moveToFragment(ConfirmPinFragment { ok, pin ->
                    successMark = ok
                    pinMark = pin
                    dismiss()
                })
            }
        }
    }

    private fun moveToFragment(fragment: Fragment) {
        // Replaces whatever is in fragment_frame and tags the child with its class's simple name.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_frame, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the callback for this mode runs; an unknown mode loads no child and notifies
        // nobody.
        when (goTo) {
            GO_TO_NEW_PIN -> {
                onPINCreated?.invoke(successMark)
            }

            GO_TO_CHANGE_PIN -> {
                onPINChanged?.invoke(successMark)
            }

            GO_TO_CONFIRM_PIN -> {
                onPINConfirmed?.invoke(successMark, pinMark)
            }
        }
    }
}
