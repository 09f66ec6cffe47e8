/*
 * Builds a fixed list of settings rows for a RecyclerView and handles two of its actions: the
 * radio toggle saves the auto-play flag, and the change-language action shows loading and asks the
 * view model for the available languages. When they arrive, a dialog lets the user pick one, and
 * the pick goes to changeLanguage. A true value on the change-state LiveData then applies the new
 * locale and restarts MainActivity with a success message. initEvent uses the adapter that
 * initView creates, so initView has to run first.
 */
package com.solvatra.fragment.profile

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.language.MultiLanguages
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.utils.DeviceUtil
import com.drarevik.module_mola_api.language.LocaleUtils
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.setting.SettingAttribute
import com.solvatra.adapter.setting.SettingAttributeAdapter
import com.solvatra.databinding.FragmentSettingsSubMenuBinding
import com.solvatra.dialog.MolaLanguageDialogFragment
import com.solvatra.util.SettingUtils
import com.solvatra.viewModel.SettingsSubMenuViewModel

class SettingsSubMenuFragment : BaseVbFragment<FragmentSettingsSubMenuBinding, SettingsSubMenuViewModel>() {

    /**
     * This is lateinit and is assigned only in initView, so reading it from initEvent before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var settingAttributeAdapter: SettingAttributeAdapter

    override fun initView() {
        mViewBinding.rvSetting.apply {
            settingAttributeAdapter = SettingAttributeAdapter(context)

            layoutManager = LinearLayoutManager(context)
            // The rows from getSettingList are set on the adapter and notifyDataSetChanged is
            // called, so they show on the first layout pass.
            adapter = settingAttributeAdapter
            (adapter as SettingAttributeAdapter).listData = getSettingList().toMutableList()
            (adapter as SettingAttributeAdapter).notifyDataSetChanged()
        }
    }

    override fun initEvent() {
        super.initEvent()
        settingAttributeAdapter.setSettingListener(object : SettingAttributeAdapter.SettingListener {

            // Saves the new auto-play state before running clickPerform, the action the adapter
            // supplies for this row.
            override fun onRadioChecked(radioButton: AppCompatRadioButton, isChecked: Boolean, clickPerform: () -> Unit) {
                SettingUtils.setAutoPlay(isChecked)
                clickPerform.invoke()
            }

            // This only requests the language list. The dialog opens later, from the
            // mLanguagesLiveData observer in initObserve.
            override fun onChangeLanguageClicked() {
                setLoadingVisibility(true)
                mViewModel.getAppLanguage()
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        // Each time the list is emitted, showLanguageDialog builds and shows a new dialog.
        mViewModel.mLanguagesLiveData.observe(this) {
            showLanguageDialog(it)
        }
        mViewModel.mChangeLanguageStateLiveData.observe(this) {
            // A false result is ignored. Only a successful change applies the locale and restarts
            // the activity.
            if (it) {
                val language = ProfileRepository.language
                // Reads the language saved in ProfileRepository and falls back to "en" when it has
                // no languageId.
                MultiLanguages.setAppLanguage(requireContext(), LocaleUtils.getLocale(language.languageId ?: "en"))
                MainActivity.startThisActivity(requireContext(), true, getString(R.string.profile_change_success))
            }
        }
    }

    /**
     * Each call makes a new dialog, shown on the activity's fragment manager under the tag
     * "language". Picking an item dismisses the dialog first, then shows loading and sends the
     * chosen item to changeLanguage. The result comes back through mChangeLanguageStateLiveData.
     */
    private fun showLanguageDialog(languages: List<LanguageBeanItem>) {
        val dialog = MolaLanguageDialogFragment()
        dialog.setTitle(R.string.profile_change_title)
        dialog.setLanguages(languages)
        dialog.setListener(object : MolaLanguageDialogFragment.LanguageListener {
            override fun onSelected(language: LanguageBeanItem) {
                dialog.dismiss()
                setLoadingVisibility(true)
                mViewModel.changeLanguage(language)
            }
        })
        dialog.show(requireActivity().supportFragmentManager, "language")
    }

    /**
     * Returns six rows, all in the all_settings category, in the order they are added. Most label,
     * desc and btnText values are string resource ids. The device-id and version rows instead put
     * an already-built String into desc, so desc takes both kinds of value.
     */
    private fun getSettingList(): List<SettingAttribute> {
        val list = mutableListOf<SettingAttribute>()
        list.add(SettingAttribute().apply {
            category = R.string.all_settings
            label = R.string.profile_auto_play_label
            desc = R.string.profile_auto_play_description
            type = 0
        })
        list.add(SettingAttribute().apply {
            category = R.string.all_settings
            label = R.string.all_language
            desc = R.string.profile_change_description
            btnText = R.string.all_change
            type = 1
        })
        list.add(SettingAttribute().apply {
            category = R.string.all_settings
            label = R.string.speed_test_label
            desc = R.string.speed_test_description
            btnText = R.string.all_test_now
            type = 1
        })
        list.add(SettingAttribute().apply {
            category = R.string.all_settings
            label = R.string.all_device_id
            // The device id is worked out once, when the list is built, not each time the row is
            // shown.
            desc = getAndroidOrDeviceId()
            type = 2
        })
        list.add(SettingAttribute().apply {
            category = R.string.all_settings
            label = R.string.setting_privacy_tnc
            desc = R.string.setting_privacy_tnc_description
            btnText = R.string.all_view
            type = 1
        })
        list.add(SettingAttribute().apply {
            category = R.string.all_settings
            label = R.string.setting_version_label
            desc = getString(R.string.setting_version_description, "2.0.3.11") + "_public"
            type = 1
        })
        return list
    }

    // First Media prefers the profile user id; other variants use it only when the
    // Android id is missing and seamless login is enabled.
    private fun getAndroidOrDeviceId(): String {
        // Example: for a variant other than FIRST_MEDIA, with an empty Android id, seamless login
        // on and a profile whose userId is "u1", the result is "u1". With no profile, the empty
        // Android id is kept instead.
        val deviceId =
            if (PartnerHelper.variant == Variant.FIRST_MEDIA) {
                ProfileRepository.profile?.userId.takeIf { !it.isNullOrEmpty() } ?: DeviceUtil.getAndroidId()
            } else {
                val androidId = DeviceUtil.getAndroidId()
                // Comparing with "== true" means a null isSeamlessLogin counts as false.
                if (androidId.isNullOrEmpty() && PartnerHelper.isSeamlessLogin == true) {
                    val profile = ProfileRepository.profile
                    if (profile != null) profile.userId else androidId
                } else {
                    androidId
                }
            }

        // deviceId can still be null here, for example when there is no Android id and no profile,
        // so it passes through DataExt.exceptNull to match the non-null String return type.
        return DataExt.exceptNull(deviceId)
    }
}
