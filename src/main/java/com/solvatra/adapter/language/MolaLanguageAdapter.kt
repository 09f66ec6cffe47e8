/*
 * Lists the available languages as buttons and marks the one that matches the profile's current
 * language. Each bind asks getLanguageSelected for the current language id, which reads the
 * profile language and checks it against this list. A matching row gets a check icon and the
 * selected state. Clicking any row passes its item to the dialog's listener.
 */
package com.solvatra.adapter.language

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem
import com.solvatra.R
import com.solvatra.databinding.ItemLanguageViewBinding
import com.solvatra.dialog.MolaLanguageDialogFragment

import java.util.Locale

class MolaLanguageAdapter(
    private val languages: List<LanguageBeanItem>,
    private val listener: MolaLanguageDialogFragment.LanguageListener?
) : RecyclerView.Adapter<MolaLanguageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemLanguageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Tracked per holder because RecyclerView reuses holders for other positions, so a reused
         * row must know whether it still shows the check.
         */
        private var mShowsCheck = false

        fun bind(item: LanguageBeanItem) {
            binding.btnLanguage.setText(item.description)
            // Reads the repository and scans the list again for every row that is bound.
            if (getLanguageSelected() == item.androidLanguageId) {
                binding.root.context.getDrawable(
                    R.drawable.ic_checked_language
                )?.let {
                    binding.btnLanguage.setImageLeft(it)
                }
                binding.btnLanguage.setTintColorSelected(R.color.colorBlack)
                binding.btnLanguage.setStateSelected(true)
                mShowsCheck = true
            } else if (mShowsCheck) {
                // Only a holder that showed the check clears it; a new row gets no empty icon.
                binding.btnLanguage.setImageLeft(ColorDrawable(Color.TRANSPARENT))
                binding.btnLanguage.setStateSelected(false)
                mShowsCheck = false
            }

            // Set again on each bind so a reused holder reports its current item, and with a null
            // listener a click does nothing.
            binding.btnLanguage.setOnClickListener {
                listener?.onSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = languages[position]
        holder.bind(item)
    }

    override fun getItemCount() = languages.size

    fun getLanguageSelected(): String {
        // Requires the profile to have a language, because a null result makes the !! throw a
        // NullPointerException.
        val language: LanguageBeanItem = ProfileRepository.getLanguage()!!
        val idIdx =
            languages.indexOfFirst { it.androidLanguageId == language.androidLanguageId }

        // Fall back to English when the profile language is not in the list
        if (idIdx == -1) {
            return Locale.ENGLISH.language
        }

        // For example, profile "id" with list ids "en" and "id" gives index 1 and returns "id". A
        // profile "fr" missing from the list returns "en" above.
        return language.androidLanguageId ?: Locale.ENGLISH.language
    }
}
