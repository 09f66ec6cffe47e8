/*
 * A dialog fragment that is configured through setters, then shown. The setters only store values
 * in fields. onViewCreated reads those fields once, fills the binding and makes each optional view
 * visible only when its value is non-null, so every setter must be called before the view is
 * created. showDialog avoids showing the dialog twice and copes with a fragment manager whose
 * state is already saved. A back press goes to the callback first and can also send the host
 * activity back.
 */
package com.solvatra.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.databinding.FragmentMolaDialogBinding

class MolaDialogFragment : DialogFragment() {

    /**
     * These settings are plain fields and are never written to arguments or a Bundle, so a
     * fragment that the system re-creates comes back with the defaults.
     */
    private var checkPermission = false
    private var backToPreviousPage = false
    private var backGuidance = false
    private var title: String? = null
    /**
     * Applied only together with the string title, never with a title given by resource id.
     */
    private var titleGravity: Int? = null
    private var description: String? = null
    private var titleResId: Int? = null
    private var descriptionResId: Int? = null
    private var image: Int? = null
    private var backgroundColor: Int? = null
    private var listenerPrimary: View.OnClickListener? = null
    private var listenerSecondary: View.OnClickListener? = null
    private var textPrimary: String? = null
    private var textSecondary: String? = null
    private var textPrimaryResId: Int? = null
    private var textSecondaryResId: Int? = null
    private var widthPrimary: Int? = null
    private var widthSecondary: Int? = null

    /**
     * Null until onCreateView runs, so the button getters return null before then.
     */
    private var binding: FragmentMolaDialogBinding? = null

    companion object {
        fun newInstance(): MolaDialogFragment {
            return MolaDialogFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root view itself.
        binding = FragmentMolaDialogBinding.inflate(layoutInflater, container, false)
        binding?.layoutBack?.tvBackLeft?.setText(com.solvatra.R.string.all_press)
        binding?.layoutBack?.tvBackRight?.setText(com.solvatra.R.string.all_back)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is what onCreateDialog reads through `theme`.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous Dialog subclass, used only so back presses can be intercepted.
        return object : Dialog(requireActivity(), theme) {

            override fun onBackPressed() {
                // The callback is notified on every back press, before the backToPreviousPage flag
                // is checked.
                molaDialogCallback?.onBackPressed()
                // With the flag set, the dialog is dismissed and the press is passed on to the
                // activity, so the page behind also goes back; otherwise the default behaviour
                // cancels only the dialog.
                if (backToPreviousPage) {
                    dismiss()
                    requireActivity().onBackPressed()
                } else super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window, so only the layout's own wrapper background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        title?.let {
            binding?.tvTitle?.text = it
            binding?.tvTitle?.visibility = View.VISIBLE
            titleGravity?.let { gr ->
                binding?.tvTitle?.gravity = gr
            }
        }
        description?.let {
            binding?.tvDescription?.text = it
            binding?.tvDescription?.visibility = View.VISIBLE
        }
        // Runs after the string title, so if both setTitle overloads were called, the resource
        // text replaces the string.
        titleResId?.let {
            binding?.tvTitle?.setText(it)
            binding?.tvTitle?.visibility = View.VISIBLE
        }
        descriptionResId?.let {
            binding?.tvDescription?.setText(it)
            binding?.tvDescription?.visibility = View.VISIBLE
        }
        image?.let {
            binding?.ivIcon?.setImageResource(it)
            binding?.ivIcon?.visibility = View.VISIBLE
        }
        // The primary button stays hidden unless a label was set; its listener and width are
        // applied only here.
        textPrimary?.let {
            binding?.mbvPrimary?.setText(it)
            widthPrimary?.let { width ->
                val params = binding?.mbvPrimary?.layoutParams
                params?.width = width
                binding?.mbvPrimary?.layoutParams = params
            }

            binding?.mbvPrimary?.setOnClickListener(listenerPrimary)
            binding?.mbvPrimary?.visibility = View.VISIBLE
        }
        textSecondary?.let {
            binding?.mbvSecondary?.setText(it)
            widthSecondary?.let { width ->
                val params = binding?.mbvSecondary?.layoutParams
                params?.width = width
                binding?.mbvSecondary?.layoutParams = params
            }
            binding?.mbvSecondary?.setOnClickListener(listenerSecondary)
            binding?.mbvSecondary?.visibility = View.VISIBLE
        }
        // Repeats the string branch; when both labels are set, the resource label wins, and the
        // width and listener are applied twice with the same values.
        textPrimaryResId?.let {
            binding?.mbvPrimary?.setText(it)
            widthPrimary?.let { width ->
                val params = binding?.mbvPrimary?.layoutParams
                params?.width = width
                binding?.mbvPrimary?.layoutParams = params
            }

            binding?.mbvPrimary?.setOnClickListener(listenerPrimary)
            binding?.mbvPrimary?.visibility = View.VISIBLE
        }
        textSecondaryResId?.let {
            binding?.mbvSecondary?.setText(it)
            widthSecondary?.let { width ->
                val params = binding?.mbvSecondary?.layoutParams
                params?.width = width
                binding?.mbvSecondary?.layoutParams = params
            }
            binding?.mbvSecondary?.setOnClickListener(listenerSecondary)
            binding?.mbvSecondary?.visibility = View.VISIBLE
        }
        // The back hint row is shown only when setBackGuidance(true) was called, and is GONE
        // otherwise.
        binding?.layoutBack?.root?.visibility = if (!backGuidance) View.GONE else View.VISIBLE
        // backgroundColor is passed to getColor as a resource id, so it must be a color resource
        // id, not a packed ARGB value.
        backgroundColor?.let {
            binding?.wrapperMolaDialog?.setBackgroundColor(
                requireContext().resources.getColor(
                    it
                )
            )
        }
    }

    fun isCheckPermission(checkPermission: Boolean) {
        this.checkPermission = checkPermission
    }

    fun setBackGuidance(backGuidance: Boolean) {
        this.backGuidance = backGuidance
    }

    fun setBackToPreviousPage(backToPreviousPage: Boolean) {
        this.backToPreviousPage = backToPreviousPage
    }

    /**
     * A null gravity leaves the gravity from the layout in place.
     */
    fun setTitle(title: String, titleGravity: Int? = null) {
        this.title = title
        this.titleGravity = titleGravity
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setTitle(titleId: Int) {
        this.titleResId = titleId
    }

    fun setDescription(descriptionId: Int) {
        this.descriptionResId = descriptionId
    }

    fun setImage(image: Int) {
        this.image = image
    }

    /**
     * Expects a color resource id; see how onViewCreated resolves it.
     */
    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    /**
     * A null width keeps the width from the layout.
     */
    fun setPrimaryButton(text: String, listener: View.OnClickListener, width: Int? = null) {
        widthPrimary = width
        textPrimary = text
        listenerPrimary = listener
    }
    fun setSecondaryButton(text: String, listener: View.OnClickListener, width: Int? = null) {
        widthSecondary = width
        textSecondary = text
        listenerSecondary = listener
    }

    fun setPrimaryButton(textResId: Int, listener: View.OnClickListener, width: Int? = null) {
        widthPrimary = width
        textPrimaryResId = textResId
        listenerPrimary = listener
    }


    fun setSecondaryButton(textResId: Int, listener: View.OnClickListener, width: Int? = null) {
        widthSecondary = width
        textSecondaryResId = textResId
        listenerSecondary = listener
    }



    /**
     * `dialog` is non-null only once onCreateDialog has run, so a non-null dialog that is already
     * showing makes both branches do nothing, which prevents a duplicate show.
     */
    fun showDialog(fragmentManager: FragmentManager, now: Boolean = false) {
        try {
            if (now) {
                if (dialog != null) {
                    if (dialog?.isShowing == false) {
                        showNow(fragmentManager, "dialog")
                    }
                } else {
                    // showNow would throw once state is saved, so the fragment is added with
                    // commitAllowingStateLoss instead; that transaction can be lost if the
                    // activity is later restored.
                    if (fragmentManager.isStateSaved) {
                        fragmentManager.beginTransaction().add(this, "dialog")
                            .commitAllowingStateLoss()
                    } else {
                        showNow(fragmentManager, "dialog")
                    }
                }
            } else {
                // show() commits asynchronously and does not check isStateSaved, so a state-loss
                // failure surfaces as the IllegalStateException caught below.
                if (dialog != null) {
                    if (dialog?.isShowing == false)
                        show(fragmentManager, "dialog")
                } else {
                    show(fragmentManager, "dialog")
                }
            }
        } catch (e: IllegalStateException) {
        }

    }

    /**
     * Does nothing when the dialog has not been created yet or is already hidden.
     */
    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun getPrimaryButton(): MolaButtonView? {
        return binding?.mbvPrimary
    }

    fun getSecondaryButton(): MolaButtonView? {
        return binding?.mbvSecondary
    }

    /**
     * The callback is kept in a field and called only from the dialog's onBackPressed.
     */
    fun setCallback(callback: MolaDialogCallback) {
        molaDialogCallback = callback
    }

    private var molaDialogCallback: MolaDialogCallback? =
        null


    interface MolaDialogCallback {
        fun onBackPressed()
    }

}
