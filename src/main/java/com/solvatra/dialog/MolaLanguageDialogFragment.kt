/*
 * Shows a frameless, full-screen dialog that lists languages in a grid and passes the caller's
 * listener to the adapter, which handles the taps. The caller sets it up with the setters after
 * newInstance and before the view is created, because onViewCreated reads the title, the languages
 * and the listener once to build the list. The window background is made transparent, so only the
 * inflated layout shows.
 */
package com.solvatra.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem
import com.solvatra.adapter.language.MolaLanguageAdapter
import com.solvatra.databinding.FragmentMolaLanguageDialogBinding

class MolaLanguageDialogFragment : DialogFragment() {
    /**
     * Passed straight into the adapter; this class never calls onSelected itself.
     */
    interface LanguageListener {
        fun onSelected(item: LanguageBeanItem)
    }

    private var languages: List<LanguageBeanItem>? = null
    private var title: String? = null
    private var titleResId: Int? = null
    private var listener: LanguageListener? = null

    companion object {
        fun newInstance(): MolaLanguageDialogFragment = MolaLanguageDialogFragment()
    }

    /**
     * Set in onCreateView and read in onViewCreated; every use goes through safe calls.
     */
    private var binding: FragmentMolaLanguageDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMolaLanguageDialogBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (title != null)
            binding?.tvTitle?.setText(title)

        // Applied after the string title, so when both setters were called, the resource title
        // wins.
        if (titleResId != null)
            binding?.tvTitle?.setText(titleResId!!)

        // With no languages set, the list gets no layout manager or adapter and stays empty.
        languages?.apply {
            binding?.rvLanguage?.setHasFixedSize(true)
            // At most three columns, fewer when there are fewer languages
            val lm = GridLayoutManager(requireContext(), size.coerceIn(1, 3))
            binding?.rvLanguage?.layoutManager = lm
            val langAdapter = MolaLanguageAdapter(this, listener)
            binding?.rvLanguage?.adapter = langAdapter
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTitle(titleResId: Int) {
        this.titleResId = titleResId
    }

    fun setLanguages(languages: List<LanguageBeanItem>) {
        this.languages = languages
    }

    fun setListener(listener: LanguageListener) {
        this.listener = listener
    }
}
