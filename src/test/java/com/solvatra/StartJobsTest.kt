/*
 * Robolectric tests that drive the app from its TV launch intent, through SplashActivity, to
 * MainActivity, with AppTest's server as the backend. Shared helpers build activities, wait for
 * server data to reach the views, and read visible texts or the home adapter's row tags. Each test
 * combines these helpers with a server change (versions, down, restart) or a connectivity change.
 * Tests that change the server restore it in a finally block, so a failed wait still leaves the
 * default versions and a running server for later tests.
 */
package com.solvatra

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.menu.MenuLayoutBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.activity.MainActivity
import com.solvatra.activity.NoInternetActivity
import com.solvatra.activity.SplashActivity
import com.solvatra.activity.UpdaterActivity
import com.solvatra.adapter.home.HomeLayoutAdapter
import com.solvatra.fragment.main.HomeFragment
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.fragment.main.SearchFragment
import com.solvatra.viewModel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Start, side bar, home and offline screen, against the replacement server. */
class StartJobsTest : AppTest() {

    /**
     * A getter rather than a stored value, so every access asks Robolectric for the current test's
     * application instead of keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logged out: the app's profile is held in memory across the tests of one JVM. */
    @Before
    fun logOut() {
        ProfileRepository.setProfile(null)
    }

    /** Starts the app from the manifest's TV launcher intent and ends the logo video, as the device does. */
    private fun launch(): SplashActivity {
        // The permission is granted before the activity is created, so the splash already holds it
        // when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Resolves the activity the manifest declares for the leanback launcher category, so the
        // test starts whatever the TV home screen would start.
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The shadow exposes the completion listener the splash set on its logo VideoView; calling
        // it with null ends the video at once, so the test does not depend on playback.
        shadowOf(splash.findViewById<VideoView>(R.id.iv_logo)).onCompletionListener.onCompletion(null)
        return splash
    }

    /**
     * Polls the shadow's nextStartedActivity, which removes the intent it returns from
     * Robolectric's queue; the loop keeps the first non-null one, and a later call would see the
     * next start.
     */
    private fun startedBy(from: Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Builds MainActivity without an intent and returns its controller once the side bar shows at
     * least one non-empty text, which means the menu has arrived; tests that need pause and resume
     * keep the controller.
     */
    private fun main(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { c -> waitUntil { texts(c.get(), R.id.side_bar).isNotEmpty() } }

    /**
     * Does a depth-first, pre-order walk from rootId, so the list follows layout order. It keeps
     * only TextViews that are shown (the view and its ancestors are visible) and not empty, so
     * hidden or blank labels never reach the asserted lists.
     */
    private fun texts(activity: Activity, rootId: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.findViewById(rootId))
        return out
    }

    /**
     * findViewsWithText on a TextView matches text that contains the query, ignoring case; first()
     * takes the earliest match in tree order and throws if nothing matches.
     */
    private fun viewWithText(activity: Activity, rootId: Int, text: String): View =
        ArrayList<View>().also { activity.findViewById<View>(rootId).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /**
     * Reads the tags from the adapter's submitted currentList, not from bound views, so rows
     * scrolled off screen still count; a row without a tag fails on the !!.
     */
    private fun homeRows(main: Activity): List<String> {
        val rv = main.findViewById<RecyclerView>(R.id.rv_home)
        return (rv.adapter as HomeLayoutAdapter).currentList.map { it.tag!! }
    }

    /**
     * The last fragment in the manager's list is the most recently added one; last() throws if the
     * activity has no fragments.
     */
    private fun topFragment(main: FragmentActivity) = main.supportFragmentManager.fragments.last()

    /**
     * Activity's default back handling starts tracking on the key-down event and acts on the
     * key-up event, so both events are sent.
     */
    private fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The condition is already true, so waitUntil returns at its first check; the call only
        // serves whatever waitUntil does before that check.
        waitUntil { true }
    }

    @Test
    fun launchGoesThroughSplashToMainWithServerSideBar() {
        // MainActivity as the next start means the server's default versions passed the splash's
        // version check.
        val next = startedBy(launch())
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // MainActivity is built with the exact intent the splash issued, so any extras the splash
        // set reach it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil { texts(main, R.id.side_bar).isNotEmpty() }
        assertEquals(listOf("Search", "Home", "Live Schedule", "Profile"), texts(main, R.id.side_bar))
    }

    @Test
    fun versionCheckOpensUpdaterForceWithoutLaterOptionalWithLater() {
        try {
            // the app is 2.0.3.11: below the minimum it must update, below the latest it may
            for ((minimum, laterShown) in listOf("2.0.4" to false, "2.0.3.11" to true)) {
                server.setVersions("2.0.4", minimum)
                val next = startedBy(launch())
                assertEquals(UpdaterActivity::class.java.name, next.component!!.className)
                val updater = Robolectric.buildActivity(UpdaterActivity::class.java, next).setup().get()
                assertEquals(laterShown, updater.findViewById<View>(R.id.mbv_later).visibility == View.VISIBLE)
            }
        } finally {
            // These versions put the app at the latest version and above the minimum, so later
            // tests go straight to MainActivity.
            server.setVersions("2.0.3.11", "2.0.0")
        }
    }

    @Test
    fun serverDownShowsNetworkErrorAndRetryReachesMain() {
        // The server goes down before launch, so the splash's first request fails; the restart
        // sits in the finally block so an unmet wait cannot leave the server down.
        server.down()
        val splash = try {
            launch().also { s -> waitUntil { s.findViewById<View>(R.id.layout_network_error).isShown } }
        } finally {
            server.restart()
        }
        // While the error layout is shown the splash has started nothing; it stays on that layout
        // even after the server is back.
        assertNull(shadowOf(splash).nextStartedActivity)
        // The refresh button reaches MainActivity only because the server was restarted above.
        splash.findViewById<View>(R.id.mbv_refresh).performClick()
        assertEquals(MainActivity::class.java.name, startedBy(splash).component!!.className)
    }

    @Test
    fun sideBarFromServerHomeFirstBackReturnsHome() {
        val main = main().get()
        assertEquals(listOf("Search", "Home", "Live Schedule", "Profile"), texts(main, R.id.side_bar))
        // Home is the page shown at start, although it is the second entry in the side bar.
        assertTrue(topFragment(main) is HomeFragment)
        (viewWithText(main, R.id.side_bar, "Search").parent as View).findViewById<View>(R.id.icon_item).performClick()
        // Advances the main looper clock by 300 ms, so delayed posts due within that window, such
        // as the page switch, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(topFragment(main) is SearchFragment)
        // The test expects Home on top again only after two back presses; what a single press
        // leaves is not checked.
        pressBack(main)
        pressBack(main)
        assertTrue(topFragment(main) is HomeFragment)

        // a menu of one entry (no default page at index 1): its item still takes focus and opens its page
        val menu = ViewModelProvider(main)[MainViewModel::class.java].mMenuLayoutLiveData
        // Replaces the menu with a one-entry list holding the last side bar entry, Profile by the
        // order asserted above; observers of the LiveData rebuild the side bar.
        menu.value = MenuLayoutBean(listOf(menu.value!!.sideBar.last()))
        // With one entry left, the first icon_item under the side bar is Profile's.
        val profile = main.findViewById<View>(R.id.side_bar).findViewById<View>(R.id.icon_item)
        profile.requestFocus()
        profile.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(topFragment(main) is ProfileFragment)
    }

    @Test
    fun homeTabsAndRowsFromServerAnotherTabLoadsItsRows() {
        val main = main().get()
        // bottom_footer is the last tag of the server's home list, so its presence means the whole
        // list has been submitted.
        waitUntil { homeRows(main).contains("bottom_footer") }
        assertEquals(listOf("Home", "Sports"), texts(main, R.id.qmv_menu))
        assertEquals(listOf("home-banner", "livethisweek", "col-free-movies", "originals", "col-premium", "ss-kingdom-1", "hub-home", "bottom_footer"), homeRows(main))
        val rows = (main.findViewById<RecyclerView>(R.id.rv_home).adapter as HomeLayoutAdapter).currentList
        // Index 2 is the col-free-movies row by the order asserted just above; its playlist items
        // are checked by content id.
        assertEquals(listOf("mv-free-ocean", "mv-free-city", "mv-adult-dusk", "ep-kingdom-1-1"), rows[2].layoutPlaylistBean!!.items!!.map { it.contentId })
        // Index 6 is hub-home; its sub-items are checked by name.
        assertEquals(listOf("Free Movies", "Sports", "Originals"), rows[6].hubSubBean!!.items!!.map { it!!.name })
        (viewWithText(main, R.id.qmv_menu, "Sports").parent as View).performClick()
        // The wait compares the whole list, so it also checks that the home rows are gone once the
        // Sports tab is loaded.
        waitUntil { homeRows(main) == listOf("sports-banner", "livethisweek") }
    }

    @Test
    fun failedLoadShowsEmptyViewAndRetriesWhenShownAgain() {
        // The controller is kept so the activity can be paused and resumed later.
        val controller = main()
        val main = controller.get()
        waitUntil { homeRows(main).contains("bottom_footer") }
        // The server is down before the tab click, so the Sports load fails and loading_view
        // appears as the empty view.
        server.down()
        try {
            (viewWithText(main, R.id.qmv_menu, "Sports").parent as View).performClick()
            waitUntil { main.findViewById<View>(R.id.loading_view).isShown }
        } finally {
            server.restart()
        }
        // Pausing and resuming makes the page shown again; with the server back, its reload fills
        // in the Sports rows.
        controller.pause().resume()
        waitUntil { homeRows(main).contains("sports-banner") }
    }

    @Test
    fun offlineOpensNoInternetOverMainNotOverSplashClosesWhenBackExitLeaves() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The online network info is captured before any change, so connection(true) can restore
        // it.
        val online = cm.activeNetworkInfo
        val network = cm.activeNetwork!!
        // Sets the shadow's active network info and calls each registered network callback with
        // onAvailable or onLost for the original network, so the app sees the change both when it
        // polls and when it listens.
        fun connection(up: Boolean) {
            shadowOf(cm).setActiveNetworkInfo(if (up) online else null)
            shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
            waitUntil { true }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        connection(false)
        // Losing the connection while only the splash runs starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
        connection(true)
        main()
        connection(false)
        // The start is read from the application's shadow.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NoInternetActivity::class.java.name, next.component!!.className)
        val offline = Robolectric.buildActivity(NoInternetActivity::class.java, next).setup()
        connection(true)
        // Restoring the connection makes the offline screen finish itself.
        assertTrue(offline.get().isFinishing)
        // It is destroyed before the next loss; the test then expects a new NoInternetActivity
        // start rather than reuse.
        offline.destroy()
        connection(false)
        val again = Robolectric.buildActivity(NoInternetActivity::class.java, shadowOf(app).nextStartedActivity!!).setup()
        // The exit button finishes the offline screen even though the connection is still down.
        again.get().findViewById<View>(R.id.mbv_exit).performClick()
        assertTrue(again.get().isFinishing)
        again.destroy()
        // The test ends with the network up, as it began.
        connection(true)
    }
}
