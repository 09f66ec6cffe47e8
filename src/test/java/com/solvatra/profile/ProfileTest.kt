/*
 * Checks the profile page opened by AppTest.openProfileTab for two accounts. rows turns the
 * profile RecyclerView into a map from label to value, so assertions look values up by their
 * localized label strings. The logout test goes through the confirm dialog twice: the primary
 * button keeps the user logged in, the secondary one logs out. It then builds a fresh MainActivity
 * to check the logged-out state.
 */
package com.solvatra.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.dialog.MolaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile page and logout, from the side bar's Profile entry. */
class ProfileTest : AppTest() {

    private fun rows(main: MainActivity): Map<String, String> {
        val list = main.findViewById<RecyclerView>(R.id.rv_profile)
        // Only attached children are read, and associate keeps the last value when two rows share
        // a label.
        return (0 until list.childCount).associate {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.tv_user_id_label).text.toString() to row.findViewById<TextView>(R.id.tv_user_id).text.toString()
        }
    }

    @Test
    fun profileShowsTheUsersDataAndNoPackageWhenUnpaid() {
        loginAs("budi@example.com")
        val main = openProfileTab()
        // Waiting for all 7 rows first makes the map complete before any lookup.
        waitUntil { main.findViewById<RecyclerView>(R.id.rv_profile)?.childCount == 7 }
        val rows = rows(main)
        assertEquals("Budi Santoso", rows[main.getString(R.string.all_username)])
        assertEquals("budi@example.com", rows[main.getString(R.string.all_email)])
        // The user id is compared with the logged-in profile's userId rather than a literal.
        assertEquals(ProfileRepository.getProfile()?.userId, rows[main.getString(R.string.all_user_id)])
        assertEquals(main.getString(R.string.all_male), rows[main.getString(R.string.all_gender)])
        assertEquals("Indonesia", rows[main.getString(R.string.all_location)])
        // The subscription spinner must leave VISIBLE first; only then does the wrapper being GONE
        // mean no package.
        waitUntil { main.findViewById<View>(R.id.loading_view_subscription).visibility != View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.subscription_status_wrapper).visibility)
    }

    @Test
    fun logoutAsksFirstAndYesRestartsLoggedOut() {
        loginAs("ayu@example.com")
        val main = openProfileTab()
        waitUntil { main.findViewById<View>(R.id.btn_logout)?.visibility == View.VISIBLE }
        // The gender row being filled shows the profile has loaded before logout is tried.
        waitUntil { rows(main)[main.getString(R.string.all_gender)] == main.getString(R.string.all_female) }
        // The cast throws if a fragment of another type holds the "dialog" tag.
        fun dialog(): MolaDialogFragment? = main.supportFragmentManager.findFragmentByTag("dialog") as MolaDialogFragment?

        main.findViewById<View>(R.id.btn_logout).performClick()
        waitUntil { dialog()?.getPrimaryButton() != null }
        // The primary button dismisses the dialog only: the user stays logged in and no activity
        // is started.
        dialog()!!.getPrimaryButton()!!.performClick()
        waitUntil { dialog() == null }
        assertTrue(ProfileRepository.isLogin())
        assertNull(shadowOf(main).nextStartedActivity)

        main.findViewById<View>(R.id.btn_logout).performClick()
        waitUntil { dialog()?.getSecondaryButton() != null }
        dialog()!!.getSecondaryButton()!!.performClick()
        // The secondary button logs out and starts MainActivity again. Robolectric only records
        // that start, so the check reads the shadow's queue.
        waitUntil { shadowOf(main).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertFalse(ProfileRepository.isLogin())
        assertEquals(main.getString(R.string.logged_out_successfully), ShadowToast.getTextOfLatestToast())

        // Robolectric does not launch recorded intents, so the restarted activity is built here by
        // hand.
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { restarted.findViewById<ViewGroup>(R.id.fl_last_item).childCount > 0 }
        // Logged out, the fl_last_item slot is expected to show the literal title "Profile".
        assertEquals("Profile", restarted.findViewById<ViewGroup>(R.id.fl_last_item).findViewById<TextView>(R.id.title_item).text.toString())
    }
}
