/*
 * Shows the link state of an MPS device and lets the user unlink it. On load it shows a loading
 * state and asks MpsLinkViewModel for a QR task; the response LiveData then decides what is drawn.
 * A response with an activation code becomes a recolored QR bitmap in the step panel, and one with
 * only a serial number shows the linked panel. Unlinking sends the current response's serial
 * number back through the view model. D-pad left from the unlink button jumps to the MainActivity
 * side bar.
 */
package com.solvatra.fragment.profile

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Html
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.profile.request.UnlinkDeviceRequest
import com.drarevik.module_mola_api.profile.response.MpsLinkResponse
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.FragmentMpsLinkSubMenuBinding
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.MpsLinkViewModel
import net.glxn.qrgen.android.QRCode

/**
 * MpsLinkSubMenuFragment
 *
 */
class MpsLinkSubMenuFragment(val profileFragment: ProfileFragment? = null) :
    BaseVbFragment<FragmentMpsLinkSubMenuBinding, MpsLinkViewModel>() {
    /**
     * On destroy view
     *
     * stops the view model's timer
     */
    override fun onDestroyView() {
        // Runs before the base teardown, so the view model's timer ends together with this view.
        mViewModel.stopTimer()
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        setLoadingVisibility(true)
        // The loading state shown here is cleared by the observer in initObserve once a response
        // arrives.
        mViewModel.taskGenerateQR()
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.btnUnlinkDevice.setOnClickListener {
            // Does nothing until a response has arrived, since the serial number to unlink comes
            // from the latest response.
            mViewModel.mMpsLinkResponseLiveData.value?.let {
                setLoadingVisibility(true)
                mViewModel.unlinkDevice(UnlinkDeviceRequest(serialNo = it.serialNo))
            }
        }
        // Consumes only the press (ACTION_DOWN) of D-pad left, and only when hosted by
        // MainActivity; every other key returns false so default focus handling still runs.
        mViewBinding.btnUnlinkDevice.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).sideBarFocusView.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mMpsLinkResponseLiveData.observe(this@MpsLinkSubMenuFragment) {
            setLoadingVisibility(false)
            // The activation code takes precedence: a response with both a code and a serial
            // number shows the QR, not the linked panel. If the bitmap cannot be built, only the
            // loading state is hidden.
            if (!it.activationCode.isNullOrEmpty()) {
                getQRCodeBitmap(it.activationCode!!)?.let { bmp ->
                    showQRCode(bmp)
                }
            } else if (!it.serialNo.isNullOrEmpty()) {
                showDeviceLinkedUi(it)
            }
        }

    }

    /**
     * Show device linked ui
     *
     * @param deviceResponse
     */
    private fun showDeviceLinkedUi(deviceResponse: MpsLinkResponse) {
        setLoadingVisibility(false)
        mViewBinding.constraintLinked.visibility = View.VISIBLE
        mViewBinding.constraintStep.visibility = View.GONE
        mViewBinding.tvDevice.text =
            "${deviceResponse.deviceName} (${deviceResponse.deviceId})"


    }

    /**
     * Show qrcode
     *
     * @param bmp
     */
    private fun showQRCode(bmp: Bitmap) {
        // Skips the UI update when the fragment is not visible, e.g. if it was hidden before the
        // response arrived.
        if (!isVisible) {
            return
        }
        profileFragment?.quickMenuView?.requestFocus()
        setLoadingVisibility(false)
        mViewBinding.constraintLinked.visibility = View.GONE
        mViewBinding.constraintStep.visibility = View.VISIBLE
        mViewBinding.tvStep.text =
            Html.fromHtml(getString(R.string.mps_link_step))
        mViewBinding.ivQrCode.setImageBitmap(bmp)
    }

    /**
     * Get qrcode bitmap
     *
     * @param code
     * @return
     */
    private fun getQRCodeBitmap(code: String): Bitmap? {
        return try {
            // Width and height come from the same dimension, so the QR is square.
            val w = requireContext().resources.getDimension(R.dimen._374px).toInt()
            val h = requireContext().resources.getDimension(R.dimen._374px).toInt()
            val bmp = QRCode.from(code).withSize(w, h).bitmap()
            val targetColor =
                ContextCompat.getColor(requireContext(), R.color.section_landing_page_background)
            val total = bmp.width * bmp.height
            val pixels = IntArray(total)
            bmp.getPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
            // First pass: black QR modules are marked red and every other pixel takes the
            // background color.
            for (i in 0 until total) {
                if (pixels[i] == Color.BLACK) {
                    pixels[i] = Color.RED
                } else {
                    pixels[i] = targetColor
                }
            }
            // Second pass turns the marked modules white, giving white modules on the background
            // color.
            for (i in 0 until total) {
                if (pixels[i] == Color.RED) {
                    pixels[i] = Color.WHITE
                }
            }

            bmp.setPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
            bmp
        } catch (e: Exception) {
            // Any failure, such as requireContext on a detached fragment or QR generation
            // throwing, yields null, so the observer shows no QR.
            null
        }
    }


}
