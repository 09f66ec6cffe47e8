/*
 * Loads the languages the app supports and switches the app language, publishing results through
 * two LiveData fields for observers. Both operations go through the base request helper, which
 * takes a repository call and a success callback. A switch fetches the chosen language's
 * translation first, then stores the selection and the translation, then signals completion.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.language.LanguageRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.LanguageBeanItem

class SettingsSubMenuViewModel : BaseViewModel() {

    private val mProfileRepository: ProfileRepository by lazy { ProfileRepository() }

    private val mLanguageRepository: LanguageRepository by lazy { LanguageRepository() }

    val mLanguagesLiveData: MutableLiveData<List<LanguageBeanItem>> = MutableLiveData()

    val mChangeLanguageStateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    //获取app support language
    fun getAppLanguage() {
        request(
            { mProfileRepository.getAppLanguage() },
            { list ->
                mLanguagesLiveData.value = list
                // Clears the base class's loading flag once the list has been published.
                mShowLoadingLiveData.value = false
            })
    }

    //切换语言
    fun changeLanguage(item: LanguageBeanItem) {
        request(
            //1、获取翻译内容
            { mLanguageRepository.getLanguageTranslation(item.languageId) },
            { translation ->
                //2、保存选中的语言
                ProfileRepository.setLanguage(item)
                //3、保存翻译内容
                mLanguageRepository.saveLanguageTranslation(translation)
                // Set only after both saves, so an observer reacting to true finds the new
                // language and translation already stored.
                mChangeLanguageStateLiveData.value = true
            })
    }
}
