/*
 * Runs playback flows under Robolectric with ShadowWidevineDrm and PlaybackDevice installed before
 * each test. openDetail starts SplashActivity with content_id and content_type extras, builds
 * MainActivity and waits for the detail's play button. pressPlay clicks that button and returns
 * the started intent. startPlayer builds PlayerActivity from the intent, records its controller
 * and hands the player to PlaybackDevice.display. runUntil drives the main looper in 50 ms steps
 * against a wall-clock timeout. Each recorded player is closed after its test.
 */
package com.solvatra.play

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.biz_player.widget.ExoPlayerView
import com.drarevik.module_mola_api.parentcontrol.ParentControlRepository
import com.drarevik.module_mola_api.parentcontrol.ParentPinRequest
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.LoginActivity
import com.solvatra.activity.MainActivity
import com.solvatra.activity.PlayerActivity
import com.solvatra.activity.SplashActivity
import com.solvatra.adapter.detail.viewHolder.ContentDescriptionViewHolder
import com.solvatra.dialog.AdultBlockDialogFragment
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.dialog.PinDialogFragment
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.util.SettingUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.drarevik.biz_player.R as PlayerR

/** The play gate of the detail page, trailers, the player, autoplay, progress. */
@Config(shadows = [ShadowWidevineDrm::class])
class PlayJobsTest : AppTest() {

    /**
     * A getter, so every use reads the current application instead of keeping one from an earlier
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only controllers built through startPlayer land here; JUnit makes a new test instance for
     * each test, so the list starts empty every time.
     */
    private val players = mutableListOf<ActivityController<PlayerActivity>>()

    @Before
    fun device() {
        PlaybackDevice.install()
        // Each test starts logged out; tests that need an account call login themselves.
        ProfileRepository.setProfile(null)
    }

    /** Players left open are closed as the system does, so they post their exit and free their stream. */
    @After
    fun closePlayers() {
        // close skips controllers whose activity is already destroyed, so players a test closed
        // itself are not torn down twice.
        players.forEach { close(it) }
    }

    // ------------------------------------------------------------------ helpers

    /** Runs the main looper with its clock moving on until [done] holds (the app's threads run meanwhile). */
    private fun runUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
        // The timeout counts real time while each round moves the looper clock 50 ms and sleeps 10
        // ms for background threads. With the default 30 s that allows at most about 3000 rounds,
        // so the looper clock can move up to about 150 s.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Returns the first start the activity recorded and removes it from the queue, so a later call
     * waits for the next one.
     */
    private fun startedBy(from: Activity): Intent {
        var next: Intent? = null
        runUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /** Starts the app with a link to an item, as the launcher or a deeplink does, and waits for its detail page. */
    private fun openDetail(id: String, type: String = "movies"): Pair<MainActivity, ContentDetailFragment> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
            .putExtra("content_id", id).putExtra("content_type", type)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(splash.findViewById<VideoView>(R.id.iv_logo)).onCompletionListener.onCompletion(null)
        // MainActivity is built from whatever intent the splash started, so the item extras reach
        // it only if the splash passed them on.
        val main = Robolectric.buildActivity(MainActivity::class.java, startedBy(splash)).setup().get()
        var detail: ContentDetailFragment? = null
        // The wait needs both the loaded bean and the play button, because the button lives in row
        // 0's view holder, which exists only after layout.
        runUntil {
            detail = main.supportFragmentManager.fragments.filterIsInstance<ContentDetailFragment>().firstOrNull()
            detail?.mDetailContentBean != null && detail?.let { playButton(it) } != null
        }
        return main to detail!!
    }

    /**
     * Null when row 0 is not laid out yet or is not a ContentDescriptionViewHolder.
     */
    private fun playButton(f: ContentDetailFragment) =
        (f.requireView().findViewById<RecyclerView>(R.id.rv_video_detail).findViewHolderForLayoutPosition(0)
                as? ContentDescriptionViewHolder)?.viewBinding?.mbvPlayVideo

    /** Presses Play on the detail page of [id] and answers what it starts. */
    private fun pressPlay(id: String, type: String = "movies"): Intent {
        val (main, detail) = openDetail(id, type)
        playButton(detail)!!.performClick()
        return startedBy(main)
    }

    /**
     * The !! fails when the intent carries no content bundle, such as when a login screen started
     * instead.
     */
    private fun bundleOf(intent: Intent) = intent.getBundleExtra(PlayerActivity.CONTENT_BUNDLE)!!

    private fun startPlayer(intent: Intent): ActivityController<PlayerActivity> {
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        val c = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        players.add(c)
        // Runs after setup, when the activity has created its player view and player.
        PlaybackDevice.display(view(c.get()).player!!)
        return c
    }

    private fun view(a: Activity) = a.findViewById<ExoPlayerView>(R.id.player_view)

    /** Until the player is ready and its position has moved past the first second. */
    private fun untilPlaying(a: Activity) = runUntil {
        // A position past 1000 ms shows that playback has actually moved, not only that the player
        // is buffered and ready.
        view(a).player?.let { it.playbackState == Player.STATE_READY && it.playWhenReady && it.currentPosition > 1000 } == true
    }

    private fun position(a: Activity) = view(a).player!!.currentPosition

    private fun close(c: ActivityController<PlayerActivity>) {
        // Goes through pause, stop and destroy as the system would; the idle then runs the exit
        // work those steps posted.
        if (!c.get().isDestroyed) c.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun press(a: Activity, key: Int) {
        // Sends down and up as one press, then idles so the key handlers' posted work runs.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A seek key on the time bar; a first key only brings up hidden controls, as on the TV. */
    private fun seek(a: Activity, key: Int) {
        if (!view(a).controller.isVisible) press(a, KeyEvent.KEYCODE_DPAD_UP)
        press(a, key)
    }

    /**
     * Only resumed fragments count, so a dismissed dialog still in the manager is not picked.
     */
    private inline fun <reified T : Fragment> shown(a: FragmentActivity): T? =
        a.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }

    /**
     * Collects shown TextView texts recursively in child order; hidden ones are skipped.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * Returns the first GridView found depth-first, or null.
     */
    private fun keypad(v: View): GridView? =
        v as? GridView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { keypad(g.getChildAt(it)) } }

    /**
     * Returns v itself when it has a click listener, otherwise the first such descendant in
     * preorder.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Logs [email] in with nothing left to resume on the server (other tests may have played the same items). */
    private fun login(email: String) {
        loginAs(email)
        // Only the movies continue-watch list is cleared, not other content types.
        runBlocking { PlaybackUrlRepository().deleteAllContinueWatchList("movies") }
    }

    /**
     * Null when the server returns no result for the item.
     */
    private fun savedProgress(id: String) =
        runBlocking { PlaybackUrlRepository().requestContinueWatch(id) }.results?.firstOrNull()

    // ------------------------------------------------------------------ play gate

    @Test
    fun loggedOutFreeItemOpensPlayerSubscriptionItemOpensPairingLogin() {
        // Logged out, the free item opens the player with is_free set, while the subscription item
        // opens LoginActivity with type pair.
        val free = pressPlay("mv-free-ocean")
        assertEquals(PlayerActivity::class.java.name, free.component?.className)
        assertTrue(bundleOf(free).getBoolean("is_free"))

        val login = pressPlay("mv-sub-storm")
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("pair", login.getStringExtra("type"))
    }

    @Test
    fun withoutSubscriptionTheTipShowsAndNothingPlays() {
        login("budi@example.com")
        val (main, detail) = openDetail("mv-orig-river")
        playButton(detail)!!.performClick()
        // The tip arrives as a toast, and no activity is started.
        runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.subscription_tip) }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun paidSubscriptionOpensPlayerWithServersStream() {
        // The subscription is seeded before login, so the logged-in account already holds it.
        server.seedSubscription("ayu@example.com", 101, 30)
        login("ayu@example.com")
        val player = startPlayer(pressPlay("mv-sub-storm")).get()
        untilPlaying(player)
        // The media item's URI must be the stream address the test server returns.
        assertEquals("${server.url()}/media/master.m3u8",
            view(player).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun adultItemWithoutBirthdayAsksConfirmationThenPlays() {
        login("budi@example.com")
        val (main, detail) = openDetail("mv-adult-dusk")
        playButton(detail)!!.performClick()
        var dialog: AdultBlockDialogFragment? = null
        // Waits until the dialog is resumed, then expects the age-check title among its texts.
        runUntil { dialog = shown(main); dialog != null }
        assertTrue(texts(dialog!!.requireView()).contains(app.getString(R.string.age_restriction_check_title)))
        dialog!!.requireView().findViewById<View>(R.id.mbv_ok).performClick()
        assertEquals("mv-adult-dusk", bundleOf(startedBy(main)).getString("content_id"))
    }

    @Test
    fun lockOnAsksPinWrongPinStaysRightPinPlays() {
        login("ayu@example.com")
        // The PIN is set before the detail page opens and is disabled in finally, so no later test
        // finds the lock on.
        runBlocking { ParentControlRepository().setPin(ParentPinRequest("1357")) }
        try {
            val (main, detail) = openDetail("mv-adult-dusk")
            playButton(detail)!!.performClick()
            var pin: PinDialogFragment? = null
            // Waits until the dialog's view holds the keypad grid.
            runUntil { pin = shown(main); pin?.view?.let { keypad(it) } != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the keypad is live after the page's lazy load
            // For each digit, type looks the keypad up again, finds the cell whose shown texts
            // contain the digit and clicks its first clickable view.
            fun type(code: String) = code.forEach { d ->
                val keys = keypad(pin!!.requireView())!!
                (0 until keys.childCount).map { keys.getChildAt(it) }.first { texts(it).contains(d.toString()) }.let { clickable(it)!! }.performClick()
            }
            // After a wrong PIN the dialog shows the invalid-PIN text and nothing starts; the
            // right PIN, typed on the same dialog, starts the item.
            type("2468")
            runUntil { texts(pin!!.requireView()).contains(app.getString(R.string.all_invalid_pin)) }
            assertNull(shadowOf(main).nextStartedActivity)
            type("1357")
            assertEquals("mv-adult-dusk", bundleOf(startedBy(main)).getString("content_id"))
        } finally {
            runBlocking { ParentControlRepository().disablePin() }
        }
    }

    // ------------------------------------------------------------------ trailer

    @Test
    fun trailerPlaysWithoutLogin() {
        // No login happens here; @Before has left the profile empty.
        val (main, detail) = openDetail("mv-sub-storm")
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.rv_video_detail)
        var trailers: RecyclerView? = null
        // Scrolling makes row 1 lay out; its rv_list holds the trailers.
        rows.scrollToPosition(1)
        runUntil { trailers = rows.findViewHolderForLayoutPosition(1)?.itemView?.findViewById(R.id.rv_list); trailers?.childCount ?: 0 > 0 }
        trailers!!.getChildAt(0).performClick()
        val intent = startedBy(main)
        // The trailer plays under its own content_id, not the item's.
        assertEquals("tr-storm", bundleOf(intent).getString("content_id"))
        untilPlaying(startPlayer(intent).get())
    }

    // ------------------------------------------------------------------ player

    @Test
    fun slateThenPlaybackOkPausesSeeksAndControlsApply() {
        SettingUtils.setAutoPlay(false) // else the whole 12-s stream lies in the "next video" popup's last 11 s
        val player = startPlayer(pressPlay("mv-free-ocean")).get()
        // The rating slate shows before playback and must hide once the player is playing.
        runUntil { player.findViewById<View>(R.id.inc_rating)?.isShown == true }
        assertTrue(texts(player.findViewById(R.id.inc_rating)).contains("Semua Umur - all ages"))
        untilPlaying(player)
        assertFalse(player.findViewById<View>(R.id.inc_rating).isShown)

        val exo = view(player)
        player.findViewById<View>(PlayerR.id.ib_zoom).performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, exo.resizeMode)
        val options = player.findViewById<RecyclerView>(PlayerR.id.rv_data_controller)
        player.findViewById<View>(PlayerR.id.ib_audio).performClick()
        assertTrue(options.isShown)
        // The audio list has one entry; the caption list must then hold Off and English.
        assertEquals(1, options.adapter!!.itemCount)
        player.findViewById<View>(PlayerR.id.ib_caption).performClick()
        runUntil { options.childCount == 2 }
        assertEquals(listOf("Off", "English"), (0 until 2).flatMap { texts(options.getChildAt(it)) })
        // Index 1 selects English, which closes the options and shows the subtitle view until a
        // text track is selected.
        options.getChildAt(1).performClick()
        assertFalse(options.isShown)
        assertTrue(exo.subtitleView!!.isShown)
        runUntil { exo.player!!.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected } }
        player.findViewById<View>(PlayerR.id.ib_setting).performClick()
        runUntil { options.childCount == 3 }
        // The quality list holds Auto plus the stream heights 54 and 90.
        assertEquals(listOf("Auto", "54", "90"), (0 until 3).flatMap { texts(options.getChildAt(it)) })
        options.getChildAt(0).performClick()
        assertTrue(exo.subtitleView!!.isShown) // the quality's Auto leaves the subtitles on
        player.findViewById<View>(PlayerR.id.ib_setting).performClick()
        runUntil { options.childCount == 3 }
        // Index 2 picks 90, and the wait holds until the decoded video height is 90.
        options.getChildAt(2).performClick()
        runUntil { (exo.player as ExoPlayer).videoFormat?.height == 90 }

        press(player, KeyEvent.KEYCODE_BACK) // hides the controls
        // Center toggles playWhenReady: the first press pauses and the later one resumes.
        press(player, KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(exo.player!!.playWhenReady)
        // From a paused position, one left press must bring the position under 0.5 s, and one
        // right press must land between 9 and 10.5 s.
        seek(player, KeyEvent.KEYCODE_DPAD_LEFT)
        runUntil { position(player) < 500 }
        seek(player, KeyEvent.KEYCODE_DPAD_RIGHT)
        runUntil { position(player) in 9000..10500 }
        press(player, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(exo.player!!.playWhenReady)
    }

    @Test
    fun playbackErrorShowsPanelAndRetryPlaysAgain() {
        // Makes the next video decode fail, so the first start shows the error panel and the retry
        // plays.
        PlaybackDevice.failNextVideoDecode = true
        val player = startPlayer(pressPlay("mv-free-ocean")).get()
        val panel = player.findViewById<View>(R.id.wrapper_blocker_error)
        runUntil { panel.isShown }
        assertTrue(player.findViewById<TextView>(R.id.tv_detail_error).text.startsWith("(Error: E0x"))
        player.findViewById<View>(R.id.mbv_retry).performClick()
        untilPlaying(player)
        assertFalse(panel.isShown)
    }

    @Test
    fun concurrentStreamLimitShowsBlocker() {
        login("budi@example.com")
        // The extra playback request under the same account comes before the player starts, so the
        // player's own request meets an existing stream.
        runBlocking { PlaybackUrlRepository().requestPlaybackUrl("movies", "mv-free-city") } // budi's other TV plays
        login("budi@example.com")
        val player = startPlayer(pressPlay("mv-free-city")).get()
        var blocker: MolaDialogFragment? = null
        runUntil {
            // The blocker is found under the tag dialog in the player fragment's child fragment
            // manager.
            blocker = player.playerFragment.childFragmentManager.findFragmentByTag("dialog") as? MolaDialogFragment
            blocker?.view != null
        }
        assertTrue(texts(blocker!!.requireView()).contains(app.getString(R.string.all_restriction_blocker_description)))
        // The blocker's primary button is expected to finish the player.
        blocker!!.getPrimaryButton()!!.performClick()
        assertTrue(player.isFinishing)
    }

    // ------------------------------------------------------------------ autoplay

    @Test
    fun episodeEndPlaysNextWithAutoplayOnClosesWithItOff() {
        server.seedSubscription("ayu@example.com", 101, 30)
        login("ayu@example.com")
        val (main, detail) = openDetail("ep-kingdom-1-1", "tvepisodes")
        playButton(detail)!!.performClick()
        val first = startedBy(main)
        val player = startPlayer(first)
        untilPlaying(player.get())
        // The 60 s timeout allows the episode to play to its end.
        runUntil(60000) { player.get().isFinishing }
        // The test expects result code 10001 together with the next episode's content_id.
        assertEquals(10001, shadowOf(player.get()).resultCode)
        assertEquals("ep-kingdom-1-2", shadowOf(player.get()).resultIntent.getStringExtra("content_id"))
        // The player is closed before its result is handed to MainActivity.
        close(player)
        // Delivers the player's result to MainActivity as the answer to the first intent;
        // MainActivity must then start the next episode.
        shadowOf(main).receiveResult(first, shadowOf(player.get()).resultCode, shadowOf(player.get()).resultIntent)
        assertEquals("ep-kingdom-1-2", bundleOf(startedBy(main)).getString("content_id"))

        // With autoplay off, the episode's end finishes the player with RESULT_CANCELED.
        SettingUtils.setAutoPlay(false)
        val off = startPlayer(pressPlay("ep-kingdom-2-1", "tvepisodes"))
        untilPlaying(off.get())
        runUntil(60000) { off.get().isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(off.get()).resultCode)
    }

    // ------------------------------------------------------------------ progress and resume

    @Test
    fun progressSavedEvery10sAndOnExitThenResumeOffered() {
        login("ayu@example.com")
        val c = startPlayer(pressPlay("mv-free-city"))
        untilPlaying(c.get())
        // The elvis binds before >=, so a missing save counts as 0. The first save of 5 s or more
        // must come while playback is still running, not on exit.
        runUntil { savedProgress("mv-free-city")?.time_position ?: 0 >= 5 }
        assertFalse(savedProgress("mv-free-city")!!.status == "exit")
        // Converts milliseconds to whole seconds by truncation; for example, 12345 ms becomes 12.
        val at = (position(c.get()) / 1000).toInt()
        // Back may first hide the controls, so it is pressed until the activity finishes.
        while (!c.get().isFinishing) press(c.get(), KeyEvent.KEYCODE_BACK) // the user leaves the player
        close(c)
        runUntil { savedProgress("mv-free-city")?.status == "exit" }
        // The exit save must equal the seconds read just before leaving.
        assertEquals(at, savedProgress("mv-free-city")!!.time_position)

        val (main, detail) = openDetail("mv-free-city")
        playButton(detail)!!.performClick()
        var dialog: MolaDialogFragment? = null
        // The resume question appears as a dialog in the detail fragment's child fragment manager.
        runUntil { dialog = detail.childFragmentManager.findFragmentByTag("dialog") as? MolaDialogFragment; dialog?.view != null }
        // The secondary button resumes; the started bundle must carry the saved second as
        // time_position_second.
        dialog!!.getSecondaryButton()!!.performClick()
        val resume = startedBy(main)
        assertEquals(at, bundleOf(resume).getInt("time_position_second"))
        val player = startPlayer(resume).get()
        // Seconds are turned into milliseconds as a Long before comparing with the player's
        // position.
        runUntil { position(player) >= at * 1000L }
    }
}
