/*
 * Tests links opened through DeeplinkActivity. follow builds that activity with an ACTION_VIEW
 * intent, checks that it finishes at once, and returns the intent it started. With no activity
 * running, a link goes to SplashActivity with a cleared task, and MainActivity then opens the
 * linked detail page. With MainActivity already running, links arrive as single-top intents and
 * are delivered through newIntent on the existing controller.
 */
package com.solvatra.deeplink

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.drarevik.module_base.base.lifecycle.KtxActivityManger
import com.drarevik.module_base.languagesource.LanguageSourceModel
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.DeeplinkActivity
import com.solvatra.activity.MainActivity
import com.solvatra.activity.SplashActivity
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.fragment.detail.SeriesDetailFragment
import com.solvatra.fragment.main.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class DeeplinkTest : AppTest() {

    /** A fresh process: no activity of an earlier test is running. */
    @Before
    fun noActivityRunning() {
        // The list belongs to an object, so unless it is cleared, entries from earlier tests'
        // activities stay in it across the tests of one JVM.
        KtxActivityManger.mActivityList.clear()
    }

    /** The splash fills the host's static translation cache: later tests start from the packaged texts. */
    @After
    fun forgetTranslations() {
        // The map is static as well, so texts the splash stored would otherwise carry into later
        // tests.
        LanguageSourceModel.sLanguageTranslationMap.clear()
    }

    /** Opens [link] as the system does and returns the intent DeeplinkActivity hands on. */
    private fun follow(link: String): Intent {
        // isFinishing is checked right after setup, so the activity must finish while it is being
        // created or started.
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertTrue(deeplink.isFinishing)
        // nextStartedActivity returns null if nothing was started; callers then fail on
        // component!!.
        return shadowOf(deeplink).nextStartedActivity
    }

    /**
     * Polls for fragments of type T and takes the last one, the most recently added, so a second
     * page of the same type pushed over a first is the one returned.
     */
    private inline fun <reified T : Fragment> MainActivity.waitForPage(): T {
        var page: T? = null
        waitUntil { page = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); page != null }
        return page!!
    }

    @Test
    fun movieLinkStartsTheAppOnItsDetailPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val toSplash = follow("solvatra://mola.tv/movie-detail/mv-free-city")
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        // The cleared-task flag makes the splash the root of a fresh task.
        assertTrue(toSplash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        shadowOf(splash.findViewById<VideoView>(R.id.iv_logo)).onCompletionListener.onCompletion(null)
        var toMain: Intent? = null
        waitUntil { toMain = shadowOf(splash).nextStartedActivity; toMain != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val detail = main.waitForPage<ContentDetailFragment>()
        // The content id is taken from the link's last path segment and passed as the content_id
        // argument.
        assertEquals("mv-free-city", detail.requireArguments().getString("content_id"))
        // Each poll advances the main looper by 100 ms until the page's data has loaded, then
        // checks that it is the linked content.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); detail.mDetailContentBean != null }
        assertEquals("mv-free-city", detail.mDetailContentBean!!.contentId)
    }

    @Test
    fun linksReachTheRunningAppDirectly() {
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val home = main.waitForPage<HomeFragment>()

        val toMain = follow("solvatra://mola.tv/categories/sr-kingdom")
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        // newIntent delivers the intent to the running MainActivity instead of creating a second
        // one.
        controller.newIntent(toMain)
        assertEquals("sr-kingdom", main.waitForPage<SeriesDetailFragment>().requireArguments().getString("content_id"))

        controller.newIntent(follow("solvatra://mola.tv/watch?v=mv-free-ocean"))
        // The watch form carries the id in the v query parameter instead of the path.
        assertEquals("mv-free-ocean", main.waitForPage<ContentDetailFragment>().requireArguments().getString("content_id"))

        controller.newIntent(follow("https://mola.tv/watch?v=mv-orig-river&content_type=movies"))
        // An equality wait is used because the ContentDetailFragment for mv-free-ocean is already
        // present, so waitForPage alone would return at once; the loop waits until the last such
        // page has the new id.
        waitUntil { main.waitForPage<ContentDetailFragment>().requireArguments().getString("content_id") == "mv-orig-river" }

        controller.newIntent(follow("solvatra://mola.tv/unknown-page"))
        // An unknown path leaves a single fragment, a HomeFragment that is not the original
        // instance, so the detail pages are removed and home is created anew.
        waitUntil { main.supportFragmentManager.fragments.singleOrNull().let { it is HomeFragment && it !== home } }
    }
}
