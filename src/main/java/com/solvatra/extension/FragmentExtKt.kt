/*
 * Navigates between fragments held in the activity's support fragment manager and finds the
 * top-most pages. The lookups scan the manager's fragment list from the end. They skip Glide's
 * SupportRequestManagerFragment and count only BaseFragment instances, so the last BaseFragment
 * added counts as the top page. navigateToSecondaryPage hides the caller, adds the next fragment
 * and records a back-stack entry, so pressing back removes the new page and shows the caller
 * again. When the fragment has no activity, the Fragment extensions do nothing or return null.
 */
package com.solvatra.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.drarevik.module_base.base.BaseFragment
import com.solvatra.R

/**
 * 隐藏当前页面并添加二级页面到返回栈
 */
fun Fragment.navigateToSecondaryPage(
    nextFragment: Fragment,
    containerViewId: Int = R.id.wrapper_fragment
) {
    val transaction = activity?.supportFragmentManager?.beginTransaction()
    // The STARTED cap moves the hidden page out of RESUMED while it is covered. The tag is the
    // class's simple name, so two pages of one class share a tag. commit() is scheduled, not run
    // at once.
    transaction?.setMaxLifecycle(this, Lifecycle.State.STARTED)
        ?.hide(this)
        ?.add(containerViewId, nextFragment, nextFragment::class.simpleName)
        ?.addToBackStack(null)
        ?.commit()
}

/**
 * 当前页面最上层的Fragment
 */
fun Fragment.getLastFragment(): Fragment? {
    var lastFragment: Fragment? = null
    activity?.supportFragmentManager?.let { fm ->
        for (i in fm.fragments.size - 1 downTo 0) {
            // Glide's headless fragment sits in the same list. Other fragments that are not
            // BaseFragment are also passed over without ending the scan.
            if (fm.fragments[i] is SupportRequestManagerFragment) {
                continue
            }
            if (fm.fragments[i] is BaseFragment) {
                lastFragment = fm.fragments[i]
                break
            }
        }
    }
    return lastFragment
}

/**
 * 当前页面最上层的Fragment, as a property (see getLastFragment)
 */
val Fragment.lastFragment: Fragment?
    @JvmName("lastFragmentOf") get() = getLastFragment()

/**
 * 当前页面最上层的第二个Fragment
 */
fun Fragment.getLastSecondFragment(): Fragment? {
    // Example: for [A, glide, B, C], C marks the first page and B is returned. With fewer than two
    // BaseFragments, the result is null.
    var lastFragment: Fragment? = null
    activity?.supportFragmentManager?.let { fm ->
        var hasDealFirst = false
        for (i in fm.fragments.size - 1 downTo 0) {
            if (fm.fragments[i] is SupportRequestManagerFragment) {
                continue
            }
            if (fm.fragments[i] is BaseFragment) {
                if (hasDealFirst) {
                    lastFragment = fm.fragments[i]
                    break
                }
                hasDealFirst = true
            }
        }
    }
    return lastFragment
}


/**
 * FragmentActivity扩展获取当前最上层的Fragment
 */
fun FragmentActivity.getLastFragment(): Fragment? {
    val supportFragmentManager = this.supportFragmentManager
    for (i in supportFragmentManager.fragments.size - 1 downTo 0) {
        if (supportFragmentManager.fragments[i] is SupportRequestManagerFragment) {
            continue
        }
        if (supportFragmentManager.fragments[i] is BaseFragment) {
            // Same scan as the Fragment version, but it cannot fail on a missing activity. An
            // empty list gives null.
            return supportFragmentManager.fragments[i]
        }
    }
    return null
}


/**
 * 获取当前Fragment栈中所有的Fragment
 */
fun FragmentActivity.getAllFragment(): MutableList<Fragment> {
    val fragmentlist = mutableListOf<Fragment>()
    val supportFragmentManager = this.supportFragmentManager
    // Keeps the manager's order, oldest first. It returns a new list, which is empty when no
    // BaseFragment exists.
    for (i in 0 until supportFragmentManager.fragments.size) {
        if (supportFragmentManager.fragments[i] is SupportRequestManagerFragment) {
            continue
        }
        if (supportFragmentManager.fragments[i] is BaseFragment) {
            fragmentlist.add(supportFragmentManager.fragments[i])
        }
    }
    return fragmentlist
}
