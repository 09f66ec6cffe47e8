/*
 * Fragment extension functions that route to the player, login, detail, hub and home screens.
 * Detail and hub routing call each other: navigateToDetail hands collection and layout types to
 * navigateToHubDetail, which hands every other type back, so each type ends in one branch. Pages
 * open through navigateToSecondaryPage, and content arguments come from
 * ContentBeanExt.buildContentBundle. The JvmName wrappers at the end expose these as static
 * functions that take the fragment explicitly.
 */
package com.solvatra.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_mola_api.content.AgeRating
import com.drarevik.module_mola_api.content.BugLogo
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.content.ext.ContentBeanExt
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.activity.LoginActivity
import com.solvatra.activity.PlayerActivity
import com.solvatra.extension.navigateToSecondaryPage
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.fragment.detail.SeriesDetailFragment
import com.solvatra.fragment.hub.HubFragment
import com.solvatra.fragment.main.HomeFragment

fun Fragment.navigateToPlayer(
        contentId: String?,
        contentType: String?,
        timePositionSecond: Int? = 0,
        needLogin: Boolean = true,
        isFree: Boolean = false,
        ageRating: AgeRating? = null,
        bugLogo: BugLogo? = null
) {
    val bundle = ContentBeanExt.buildContentBundle(
            contentId.exceptNull(),
            contentType.exceptNull(),
            timePositionSecond,
            isFree,
            ageRating,
            bugLogo
    )

    // Trailers can be played without logging in
    if (needLogin && !ProfileRepository.isLogin() && contentType != ContentType.trailers) {
        // A logged-out user on a login-required, non-trailer title goes to LoginActivity in pair
        // mode instead of the player, and the content bundle is not attached.
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.putExtra("type", "pair")
        startActivity(intent)
    } else {
        val intent = Intent(requireContext(), PlayerActivity::class.java)
        intent.putExtra("content_bundle", bundle)
        // Started for a result with request code 10006, so the calling fragment's onActivityResult
        // receives the player's outcome under that code.
        startActivityForResult(intent, 10006)
    }
}

fun Fragment.navigateToLogin(needRestartApp: Boolean = true) {
    val intent = Intent(requireContext(), LoginActivity::class.java)
    intent.putExtra("type", "pair")
    // The restart flag is only passed along as an extra and is not acted on here.
    intent.putExtra("need_restart_app", needRestartApp)
    startActivity(intent)
}

fun Fragment.navigateToDetail(contentId: String?, contentType: String?, timePositionSecond: Int = 0,
                              seriesTitle: String? = null) {
    // Collection and layout types go to the hub screen with an empty title, as this function takes
    // none.
    if ("collection" == contentType || "layout" == contentType) {
        navigateToHubDetail(contentId, "", contentType)
    } else {
        // Series and seasons use SeriesDetailFragment; any other type, including null, uses
        // ContentDetailFragment.
        val fragment = if (ContentType.series == contentType ||
                ContentType.seasons == contentType) {
            SeriesDetailFragment()
        } else {
            ContentDetailFragment()
        }
        fragment.arguments = ContentBeanExt.buildContentBundle(
                contentId.exceptNull(),
                contentType.exceptNull(),
                timePositionSecond,
                seriesTitle = seriesTitle
        )

        navigateToSecondaryPage(fragment)
    }
}

fun Fragment.navigateToHubDetail(hubId: String?, hubTitle: String?, type: String?) {
    if ("collection" == type || "layout" == type) {
        val fragment = HubFragment()
        val bundle = Bundle()
        bundle.putString("hub_id", hubId)
        bundle.putString("hub_title", hubTitle)
        bundle.putString("hub_type", type)
        fragment.arguments = bundle

        navigateToSecondaryPage(fragment)
    } else {
        // Any other type, including null, falls back to navigateToDetail; hubTitle is dropped and
        // the time position defaults to 0.
        navigateToDetail(hubId, type)
    }
}

fun Fragment.navigateToHomePage(position: Int?) {
    val fragment = HomeFragment()
    val bundle = Bundle()
    // The menu position is stored only when non-null, so a null leaves the bundle empty.
    position?.let {
        bundle.putInt("top_menu_position", it)
    }
    fragment.arguments = bundle

    navigateToSecondaryPage(fragment)
}

/**
 * These forms do not expose seriesTitle, so it stays null when called through them.
 */
@JvmName("navigateToDetailOf") fun navigateToDetail(fragment: Fragment, contentId: String?, contentType: String?, timePositionSecond: Int = 0) = fragment.navigateToDetail(contentId, contentType, timePositionSecond)
@JvmName("navigateToHubDetailOf") fun navigateToHubDetail(fragment: Fragment, hubId: String?, hubTitle: String?, type: String?) = fragment.navigateToHubDetail(hubId, hubTitle, type)
@JvmName("navigateToHomePageOf") fun navigateToHomePage(fragment: Fragment, position: Int?) = fragment.navigateToHomePage(position)
