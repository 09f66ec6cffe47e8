/*
 * Hosts the main screen: a side bar menu plus one content fragment in the wrapper container,
 * chosen by menu label. At start-up the view model is asked for the side bar, and its LiveData
 * observer fills the menu and opens the item at index 1, which also sets mCurrentFragment.
 * Deeplink extras that arrive in initData or onNewIntent either switch to Home or wait for
 * mCurrentFragment to be set before a detail page is opened from the last fragment. Back presses
 * move focus between the content, the home quick menu and the side bar before the default back
 * behaviour runs.
 */
package com.solvatra.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.menu.SideItems
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.R
import com.solvatra.databinding.ActivityMainBinding
import com.solvatra.extension.getAllFragment
import com.solvatra.extension.getLastFragment
import com.solvatra.fragment.login.LoginPairFragment
import com.solvatra.fragment.main.HomeFragment
import com.solvatra.fragment.main.LiveMatchFragment
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.fragment.main.SearchFragment
import com.solvatra.fragment.profile.InboxSubMenuFragment
import com.solvatra.fragment.profile.MpsLinkSubMenuFragment
import com.solvatra.fragment.profile.MpsSubscriptionsSubMenuFragment
import com.solvatra.fragment.profile.MyWatchlistSubMenuFragment
import com.solvatra.fragment.profile.ParentalControlSubMenuFragment
import com.solvatra.fragment.profile.ProfileSubMenuFragment
import com.solvatra.fragment.profile.SettingsSubMenuFragment
import com.solvatra.fragment.profile.SubscriptionsSubMenuFragment
import com.solvatra.fragment.profile.subscription.VntSubscriptionFragment
import com.solvatra.fragment.profile.subscription.usee.UseeSubscriptionsSubMenuFragment
import com.solvatra.navigation.navigateToDetail
import com.solvatra.viewModel.MainViewModel
import com.solvatra.widget.menu.SideBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description:应用MainActivity
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Fragment last placed by switchFragment. It is null until the first known label is switched,
     * and it becomes null again after an unknown label. jumpToDetailPage waits on it, and
     * onBackPressed uses it to detect the Profile section.
     */
    private var mCurrentFragment: Fragment? = null


    companion object {


        /**
         * With isClearTask the new activity replaces the whole task. The toast is shown only for a
         * non-empty message, after the start request.
         */
        fun startThisActivity(context: Context, isClearTask: Boolean = false, message: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
            if (isClearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
            if (!message.isNullOrEmpty())
                ToastUtils.showLong(message)
        }
    }

    override fun initData() {
        super.initData()

        // The side bar is requested first because its observer in initObserve creates the first
        // fragment, which a detail deeplink handled next waits for.
        mViewModel.getSideBar()

        deeplinkHandle(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        deeplinkHandle(intent)
    }

    /**
     * deeplink处理
     * @param  intent Intent?
     * @return Unit
     */
    private fun deeplinkHandle(intent: Intent?) {
        intent?.let {
            val path = intent.getStringExtra("page")
            val contentId = intent.getStringExtra("content_id")
            val contentType = intent.getStringExtra("content_type")

            LogUtils.d("DeepLinkTag", "deeplink: $path -- $contentId -- $contentType")

            // Without a page extra, a detail jump needs both content_id and content_type to be
            // non-empty; for example, an id with an empty type does nothing.
            if (path.isNullOrEmpty()) {
                if (!contentId.isNullOrEmpty()) {
                    if (!contentType.isNullOrEmpty()) {
                        jumpToDetailPage(contentId, contentType)
                    }
                }
            } else {
                // The three detail paths pass id and type on as received. The root path selects
                // side bar position 1, closes the menu and shows Home. Any other path is ignored.
                when (path) {
                    "solvatra://mola.tv/watch", "solvatra://mola.tv/movie-detail/", "solvatra://mola.tv/categories/" -> {
                        jumpToDetailPage(contentId, contentType)
                    }
                    "solvatra://mola.tv/" -> {
                        mViewBinding.sideBar.setFocusPosition(1)
                        mViewBinding.sideBar.closeMenuAnim()
                        switchFragment("Home")
                    }
                }
            }
        }
    }

    /**
     * 跳转详情页
     * @param  contentId String?
     * @param  contentType String?
     * @return Job
     */
    private fun jumpToDetailPage(contentId: String?, contentType: String?) =
        lifecycleScope.launch(Dispatchers.IO) {
            // Polls once per second on the IO dispatcher until switchFragment has set a fragment,
            // so a deeplink received before the side bar loads is handled after it loads.
            while (mCurrentFragment == null) {
                delay(1000)
            }
            // Fragment work runs on the main thread. If no fragments are attached, nothing
            // happens.
            withContext(Dispatchers.Main) {
                val fragments = this@MainActivity.getAllFragment()
                if (fragments.isNotEmpty()) {
                    fragments.last().navigateToDetail(
                        contentId = contentId,
                        contentType = contentType,
                    )
                }
            }
        }

    override fun initObserve() {
        super.initObserve()

        //侧边栏布局
        mViewModel.mMenuLayoutLiveData.observe(this) {
            mViewBinding.sideBar.setSideMenuBarList(it)
            // Index 1 is opened only when the list has at least two entries, so a single-item menu
            // leaves the container empty.
            if (it.sideBar.size > 1)
                switchFragment(it.sideBar.get(1).label)
        }

        ProfileRepository.profileLiveData.observe(this) {
            // Refreshes the profile name shown on the side bar each time the profile data changes.
            mViewBinding.sideBar.resetProfileTextName()
        }

    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.sideBar.setOnSideBarListener(object : SideBarView.SideBarListener {
            // Returns true only when the last fragment's remembered focus view is visible and is
            // asked to take focus, and false otherwise. The cast expects that fragment to be a
            // BaseFragment; any other type throws ClassCastException.
            override fun onSwipeRight(): Boolean {
                val lastFragment = this@MainActivity.getLastFragment()
                lastFragment?.let {
                    val mLastFocusedView = (it as BaseFragment).mLastFocusedView
                    mLastFocusedView?.let {view ->
                        if (view.visibility == View.VISIBLE){
                            view.requestFocus()
                            return true
                        }
                    }
                }
                return false
            }

            override fun onItemClickListener(sideItems: SideItems) {
                switchFragment(sideItems.label)
            }
        })
    }

    private fun switchFragment(fragment: String, isShowSports: Boolean? = null) {
        // Labels other than the four listed map to null, which clears mCurrentFragment and commits
        // no transaction. The label itself is used as the fragment tag.
        mCurrentFragment = when (fragment) {
            "Home" -> {
                HomeFragment().apply {
                    // The sports flag is put into the arguments only when it is given, so a plain
                    // switch to Home carries no arguments.
                    isShowSports?.let {
                        val bundle = Bundle()
                        bundle.putBoolean("first_show_sport", isShowSports)
                        arguments = bundle
                    }
                }
            }
            "Search" -> {
                SearchFragment()
            }
            "Profile" -> {
                ProfileFragment()
            }
            "Live Schedule" -> {
                LiveMatchFragment()
            }
            else -> {
                null
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        mCurrentFragment?.let {
            transaction.replace(R.id.wrapper_fragment, it, fragment).commit()
        }
    }

    /**
     * 侧边栏菜单
     */
    fun getSideBarMenu() = mViewBinding.sideBar

    /**
     * 侧边栏焦点
     */
    fun getSideBarFocusView() = mViewBinding.sideBar.getLastFocusView()
    /**
     * Property form of getSideBarFocusView, exposed to Java as sideBarFocusView().
     */
    val sideBarFocusView: View @JvmName("sideBarFocusView") get() = getSideBarFocusView()

    override fun onBackPressed() {
        val lastFragment = getLastFragment()
        // On Home, if the quick menu's last focus is not focused and the menu is closed, focus
        // goes back to the quick menu. Otherwise, with the menu closed and not on the second page,
        // focus moves to the side bar. Only in the remaining case does the default back run.
        if (lastFragment is HomeFragment) {
            val quickMenuView = lastFragment.quickMenuView
            if (!quickMenuView.lastFocus?.isFocused.exceptNull() && !getSideBarMenu().isMenuOpen) {
                lastFragment.backToQuickMenu()
            } else {
                if (!getSideBarMenu().isMenuOpen && !lastFragment.mIsSecondPage) {
                    getSideBarFocusView().requestFocus()
                } else {
                    super.onBackPressed()
                }
            }
            return
        }

        // On Live, Search or a profile sub-page under Profile, the first back sends focus to the
        // side bar. A back with the menu open returns to Home at position 1.
        if (lastFragment is LiveMatchFragment
            || lastFragment is SearchFragment
            || (mCurrentFragment is ProfileFragment && isProfileSubFragment(lastFragment))
        ) {
            if (!mViewBinding.sideBar.isMenuOpen) {
                getSideBarFocusView().requestFocus()
            } else {
                mViewBinding.sideBar.setFocusPosition(1)
                mViewBinding.sideBar.closeMenuAnim()
                switchFragment("Home")
            }
            return
        }

        // Any other fragment closes an open menu before the default back handling.
        if (mViewBinding.sideBar.isMenuOpen) {
            mViewBinding.sideBar.closeMenuAnim()
        }

        super.onBackPressed()
    }

    /**
     * profile 模块业务类型判断
     */
    fun isProfileSubFragment(fragment: Fragment?): Boolean {
        // True for any of the eleven profile sub-page types; null gives false.
        return (fragment is ProfileSubMenuFragment
                || fragment is ParentalControlSubMenuFragment
                || fragment is MyWatchlistSubMenuFragment
                || fragment is SettingsSubMenuFragment
                || fragment is SubscriptionsSubMenuFragment
                || fragment is InboxSubMenuFragment
                || fragment is LoginPairFragment
                || fragment is MpsLinkSubMenuFragment
                || fragment is MpsSubscriptionsSubMenuFragment
                || fragment is VntSubscriptionFragment
                || fragment is UseeSubscriptionsSubMenuFragment)
    }


    /**
     * Marks position 1 and reloads Home with first_show_sport set to true. Unlike the deeplink and
     * back paths, the menu is not closed here.
     */
    fun showHomeSportsLayout() {
        mViewBinding.sideBar.setFocusPosition(1)
        switchFragment("Home", true)
    }

}
