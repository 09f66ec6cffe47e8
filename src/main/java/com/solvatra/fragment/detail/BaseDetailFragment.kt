/*
 * Refreshes the favourite state of the shown content when the profile stream reports a switch to
 * logged in. initData seeds the login flag that the profile observer compares against, and
 * subclasses supply the favourite button and the content bean; live programs are never requested.
 */
package com.solvatra.fragment.detail

import androidx.viewbinding.ViewBinding
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.viewModel.BaseDetailViewModel

abstract class BaseDetailFragment<VB : ViewBinding, VM : BaseDetailViewModel> :
    BaseVbFragment<VB, VM>() {

    /**
     * Last login state seen; only profile emissions whose login state differs from it act.
     */
    var mUserIsLogin = false
    var mDetailContentBean: ContentBean? = null

    /**
     * A null button skips the loading indicator, but the favourite request is still sent.
     */
    abstract fun getFavoriteButton(): MolaButtonView?

    override fun initData() {
        super.initData()
        mUserIsLogin = ProfileRepository.isLogin()
    }

    override fun initObserve() {
        super.initObserve()
        ProfileRepository.profileLiveData.observe(this) {
            val isLogin = ProfileRepository.isLogin()
            // Only a change to logged in refreshes the favourite state. A logout is only recorded,
            // and a repeat emission with the same login state is ignored.
            if (mUserIsLogin == isLogin) return@observe
            mUserIsLogin = isLogin
            if (!isLogin) return@observe
            mDetailContentBean?.let { bean ->
                if (ContentType.LIVE_PROGRAMS == bean.contentType) return@let
                getFavoriteButton()?.setLoading(true)
                mViewModel.getFavouriteById(bean.contentId.exceptNull())
            }
        }
    }
}
