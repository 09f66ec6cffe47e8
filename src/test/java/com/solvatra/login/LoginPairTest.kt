/*
 * Tests the pairing-code login on the logged-out Profile tab. shownCode joins the six pin
 * TextViews into one string. pollOnce moves the main looper's clock by
 * LoginPairViewModel.INTERVAL_CHECK_CODE, so one scheduled code check can come due. The first test
 * has the server claim the shown code and expects a MainActivity start, the success toast and the
 * user's name after a restart. The second fails the first code fetch, retries, then expires codes
 * and expects a new one.
 */
package com.solvatra.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.viewModel.LoginPairViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Login by the pairing code that the Profile tab shows while logged out. */
class LoginPairTest : AppTest() {

    /**
     * Length 6 is taken as the sign that all six boxes are filled, which holds when each box shows
     * one character.
     */
    private fun shownCode(main: MainActivity) =
        listOf(R.id.tv_pin_1, R.id.tv_pin_2, R.id.tv_pin_3, R.id.tv_pin_4, R.id.tv_pin_5, R.id.tv_pin_6)
            .joinToString("") { main.findViewById<TextView>(it).text }

    /**
     * idleFor moves the clock by exactly one interval and runs the delayed tasks that fall due
     * within it.
     */
    private fun pollOnce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoginPairViewModel.INTERVAL_CHECK_CODE))

    @Test
    fun claimedCodeLogsInAndRestartsWithTheUsersName() {
        ProfileRepository.setProfile(null)
        val main = openProfileTab()
        waitUntil { shownCode(main).length == 6 }
        assertFalse(main.findViewById<ShimmerFrameLayout>(R.id.wrapper_pin_pair).isShimmerVisible)
        // Matching the server's last issued code shows that the boxes hold the fetched code, not a
        // placeholder.
        assertEquals(server.lastIssuedCode(), shownCode(main))

        server.claimCode(shownCode(main), "ayu@example.com")
        // pollOnce runs inside the wait, so each round moves the clock forward and the view
        // model's next check can see the claimed code.
        waitUntil { pollOnce(); shadowOf(main).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(main.getString(R.string.login_message_success), ShadowToast.getTextOfLatestToast())

        // A fresh MainActivity stands in for the restart; its last tab item must now carry the
        // logged-in user's name.
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { restarted.findViewById<ViewGroup>(R.id.fl_last_item).childCount > 0 }
        assertEquals("Ayu Lestari", restarted.findViewById<ViewGroup>(R.id.fl_last_item).findViewById<TextView>(R.id.title_item).text.toString())
    }

    @Test
    fun expiredCodeIsReplacedAndAFailedFetchOffersRetry() {
        ProfileRepository.setProfile(null)
        // Only the first getcode request fails, so the retry below gets a real code.
        server.failNext("/v1/tv/activate/getcode", 1)
        val main = openProfileTab()
        waitUntil { main.findViewById<View>(R.id.wrapper_error_get_pin)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.wrapper_pin_pair).visibility)

        // The retry hides the error and shows the shimmer at once, before the new code arrives.
        main.findViewById<View>(R.id.mbv_muat_ulang).performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.wrapper_error_get_pin).visibility)
        assertTrue(main.findViewById<ShimmerFrameLayout>(R.id.wrapper_pin_pair).isShimmerVisible)
        waitUntil { shownCode(main).length == 6 }
        val first = shownCode(main)

        // After the server expires its codes, the test expects a later check to bring a different
        // code, again the server's latest, while the app stays logged out.
        server.expireCodes()
        waitUntil { pollOnce(); shownCode(main) != first }
        assertNotEquals(first, shownCode(main))
        assertEquals(server.lastIssuedCode(), shownCode(main))
        assertFalse(ProfileRepository.isLogin())
    }
}
