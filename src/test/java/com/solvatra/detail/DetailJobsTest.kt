/*
 * Robolectric tests that go from the home screen into hub collections, content and series detail
 * pages, and the favourite and reminder buttons, on a 1920 by 1080 dp landscape mdpi screen. Views
 * are found by their text. Helpers flatten the view tree, find a home row by its title, and wait
 * while advancing the main looper clock in 20 ms steps, because some pages load after a delay. The
 * visible fragment on top is the page under test. Server-side effects of favourites and reminders
 * are read back through the repositories, and the profile is cleared after each test.
 */
package com.solvatra.detail

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.reminder.ReminderRepository
import com.drarevik.module_ui.loading.LoadingView
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.LoginActivity
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.SeriesItemAdapter
import com.solvatra.adapter.detail.viewHolder.ContentDescriptionViewHolder
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder
import com.solvatra.adapter.detail.viewHolder.SeriesRvListViewHolder
import com.solvatra.adapter.home.HomeLayoutAdapter
import com.solvatra.adapter.home.viewHolder.HomeHubLayoutViewHolder
import com.solvatra.adapter.home.viewHolder.HomeViewMoreViewHolder
import com.solvatra.adapter.hub.HubHeaderTitleViewHolder
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.fragment.detail.SeriesDetailFragment
import com.solvatra.fragment.hub.HubFragment
import com.solvatra.fragment.main.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Hub pages, content detail, series, favourites, reminders: from the home screen as a user goes. */
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class DetailJobsTest : AppTest() {

    /**
     * Yields the view itself first and then each child's subtree in order: a lazy, pre-order walk.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    /**
     * Keeps shown TextViews, including empty ones.
     */
    private fun View.texts() = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * Set by startHome or by the test itself; top() throws if it is read before that.
     */
    private lateinit var main: MainActivity

    /** Like waitUntil, but lets the app's clock run too (delayed main-looper tasks: a fragment's lazy load). */
    private fun await(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(20)
        }
    }

    /**
     * Hidden fragments are skipped, so a page that has been hidden does not count as the top one;
     * the result is null when no fragment is visible.
     */
    private fun top(): Fragment? = main.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /**
     * top() is re-evaluated on every round, so the wait also covers a page change that has not yet
     * happened.
     */
    private fun waitShown(text: String) = await { top()?.view?.texts()?.contains(text) == true }

    @After
    fun logOut() = ProfileRepository.setProfile(null)

    private fun startHome() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This row title appears only once the home rows have loaded.
        waitShown("Free to Watch")
    }

    /** The list of the home row titled [title]. */
    private fun homeRow(title: String): RecyclerView {
        // Finds the first TextView in the top page with exactly this title. The loop then climbs
        // until it reaches the view whose parent is a RecyclerView, which is the row's item in the
        // home list. The first RecyclerView inside that item is the row's own list. Only rows that
        // are attached are found.
        var row: View = top()!!.requireView().all().filterIsInstance<TextView>().first { it.text == title }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.all().filterIsInstance<RecyclerView>().first()
    }

    private inline fun <reified T> RecyclerView.holderAt(position: Int): T {
        // A holder exists only for bound positions, so the list is scrolled first; the wait also
        // passes over a holder of another type that is still being rebound.
        scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        await { holder = findViewHolderForAdapterPosition(position); holder is T }
        return holder as T
    }

    private fun hubTitles(hub: HubFragment): List<String?> {
        val rv = hub.requireView().findViewById<RecyclerView>(R.id.rv_home)
        // Items without a playlist title, such as the sort header, are dropped by mapNotNull.
        return (rv.adapter as HomeLayoutAdapter).currentList.mapNotNull { it.layoutPlaylistItem?.title }
    }

    /**
     * String.sorted compares by character code. For the list in
     * hubTileOpensTheCollectionAndSortsIt, A to Z gives After Dusk, City Lights Run, Episode 1:
     * The Oasis, Ocean Tales, and Z to A gives the reverse. Default must restore the server's
     * order.
     */
    private fun openHubSorts(expectedDefault: List<String>) {
        var hub: HubFragment? = null
        await { hub = top() as? HubFragment; hub != null && hubTitles(hub!!).isNotEmpty() }
        assertEquals(expectedDefault, hubTitles(hub!!))
        val rv = hub!!.requireView().findViewById<RecyclerView>(R.id.rv_home)
        // The header holding the sort buttons sits at adapter position 0.
        val header = rv.holderAt<HubHeaderTitleViewHolder>(0).viewBinding
        header.tvSortAtoz.performClick()
        await { hubTitles(hub!!) == expectedDefault.sorted() }
        header.tvSortZtoa.performClick()
        await { hubTitles(hub!!) == expectedDefault.sortedDescending() }
        header.tvSortDefault.performClick()
        await { hubTitles(hub!!) == expectedDefault }
    }

    @Test
    fun hubTileOpensTheCollectionAndSortsIt() {
        startHome()
        val rows = top()!!.requireView().findViewById<RecyclerView>(R.id.rv_home)
        val adapter = rows.adapter as HomeLayoutAdapter
        // The first row with layoutType 2 is expected to bind as a HomeHubLayoutViewHolder.
        await { adapter.currentList.any { it.layoutType == 2 } }
        val hubRow = rows.holderAt<HomeHubLayoutViewHolder>(adapter.currentList.indexOfFirst { it.layoutType == 2 })
        hubRow.viewBinding.rvHub.getChildAt(0).performClick()
        openHubSorts(listOf("Ocean Tales", "City Lights Run", "After Dusk", "Episode 1: The Oasis"))
    }

    @Test
    fun viewMoreOpensTheRowsCollectionAndAnItemItsDetail() {
        // A row shows "view more" in its 26th place: the data file's Premium Picks holds 26 items (5 titles repeated).
        startHome()
        val rows = top()!!.requireView().findViewById<RecyclerView>(R.id.rv_home)
        val adapter = rows.adapter as HomeLayoutAdapter
        await { adapter.currentList.any { it.tag == "col-premium" } }
        // Scrolling the home list to the Premium row binds it, so homeRow can find its title among
        // the attached views.
        rows.holderAt<RecyclerView.ViewHolder>(adapter.currentList.indexOfFirst { it.tag == "col-premium" })
        homeRow("Premium Picks").holderAt<HomeViewMoreViewHolder>(25).itemView.performClick()
        val titles = listOf("Storm Chaser", "Kingdom of Sand", "River of Secrets", "Storm Chaser - Trailer", "Live Concert: Jakarta Nights")
        var hub: HubFragment? = null
        await { hub = top() as? HubFragment; hub != null && hubTitles(hub!!).isNotEmpty() }
        // Index i maps to titles[i % 5], so positions 0 to 24 repeat the five titles five times
        // and position 25 gives 25 % 5 = 0, Storm Chaser.
        assertEquals((0 until 26).map { titles[it % titles.size] }, hubTitles(hub!!))
        val rv = hub!!.requireView().findViewById<RecyclerView>(R.id.rv_home)
        // Adapter position 3 is the third title, because the header holds position 0: titles[2],
        // River of Secrets, the text awaited next.
        rv.holderAt<RecyclerView.ViewHolder>(3).itemView.performClick()
        waitShown("River of Secrets")
    }

    /** The view of the home row [row] showing [text]. */
    private fun homeItem(row: String, text: String): View {
        val list = homeRow(row)
        var item: View? = null
        // Only the row's attached children are scanned, so an item not yet laid out is found on a
        // later round.
        await { item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }; item != null }
        return item!!
    }

    private fun detailHeader(): ContentDescriptionViewHolder {
        val rv = top()!!.requireView().findViewById<RecyclerView>(R.id.rv_video_detail)
        var holder: ContentDescriptionViewHolder? = null
        // Position 0 of the detail list is the description header with the action buttons.
        await { holder = rv.findViewHolderForAdapterPosition(0) as? ContentDescriptionViewHolder; holder != null }
        return holder!!
    }

    /**
     * Sends a full key-down and key-up pair but does not wait; callers await the page they expect.
     */
    private fun back() {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun movieDetailShowsTitleDescriptionCastAndRelatedVideos() {
        startHome()
        // The first item of Free to Watch is Ocean Tales, the title awaited next.
        homeRow("Free to Watch").getChildAt(0).performClick()
        waitShown("Ocean Tales")
        await { "Related videos" in top()!!.requireView().texts() }
        val shown = top()!!.requireView().texts()
        assertTrue(shown.containsAll(listOf("A fishing village learns the songs of the sea.", "Rina Wulandari", "Dimas Pratama",
            "City Lights Run", "Kingdom of Sand")))
        // The related titles and cast names are all read from the shown texts of the one detail
        // page.
        assertFalse("a movie has no episodes button", "All episodes" in shown)
    }

    @Test
    fun unknownIdShowsEmptyViewWhoseBackReturns() {
        // content_id and content_type extras on the launch intent make MainActivity open a detail
        // page directly instead of home.
        main = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra("content_id", "mv-missing").putExtra("content_type", "movies")).setup().get()
        var detail: ContentDetailFragment? = null
        // On a detail page, loading_view is the empty view; the wait is for the page to exist and
        // the view to be shown.
        await { detail = top() as? ContentDetailFragment; detail?.view?.findViewById<View>(R.id.loading_view)?.isShown == true }
        val loading = detail!!.requireView().findViewById<LoadingView>(R.id.loading_view)
        await { "Back" in loading.texts() }
        // The button labelled Back on the empty view returns to home.
        loading.buttonView!!.performClick()
        await { top() is HomeFragment }
    }

    @Test
    fun seriesShowsSeasonsAndEpisodesSortsAndOpensAnEpisode() {
        startHome()
        waitShown("Mola Originals")
        homeRow("Mola Originals").getChildAt(1).performClick() // River of Secrets, Kingdom of Sand
        var series: SeriesDetailFragment? = null
        await { series = top() as? SeriesDetailFragment; series?.view?.texts()?.contains("Season 2") == true }
        val rv = series!!.requireView().findViewById<RecyclerView>(R.id.rv_video_detail)
        // Adapter positions from 1 to itemCount - 1 hold one season list each, after the header at
        // 0; holderAt scrolls to each so it is bound before reading.
        fun seasons() = (1 until rv.adapter!!.itemCount).map { rv.holderAt<SeriesRvListViewHolder>(it).viewBinding.tvListTitle.text.toString() }
        assertEquals(listOf("Season 1", "Season 2"), seasons())
        val episodes = rv.holderAt<SeriesRvListViewHolder>(1).viewBinding.rvList
        // Episode titles are read from the season's attached children only.
        assertEquals(listOf("Episode 1: The Oasis", "Episode 2: Dust Storm"),
            (0 until episodes.childCount).map { (episodes.getChildViewHolder(episodes.getChildAt(it)) as SeriesItemAdapter.SeasonViewHolder).viewBinding.tvItemTitle.text.toString() })
        val header = rv.holderAt<SeriesDescriptionViewHolder>(0).viewBinding
        header.tvSortZtoa.performClick()
        await { seasons() == listOf("Season 2", "Season 1") }
        header.tvSortAtoz.performClick()
        await { seasons() == listOf("Season 1", "Season 2") }
        // The second child of the first season's list is Episode 2.
        rv.holderAt<SeriesRvListViewHolder>(1).viewBinding.rvList.getChildAt(1).performClick()
        waitShown("Episode 2: Dust Storm")
        // The series title is still shown on the episode's page.
        assertTrue("Kingdom of Sand" in top()!!.requireView().texts())
    }

    @Test
    fun favouriteAddsToHomeRowAndServerThenRemoves() {
        loginAs("budi@example.com")
        startHome()
        homeRow("Free to Watch").getChildAt(1).performClick()
        waitShown("City Lights Run")
        val favourite = detailHeader().viewBinding.mbvFavorite
        // in checks for an exact element of the list, so the label Favorited does not match
        // Favorite, and each toggle is told apart.
        await { "Favorite" in favourite.texts() }
        favourite.performClick()
        await { "Favorited" in favourite.texts() }
        // The repository reads the server's list, so exactly this one id must be stored after the
        // click.
        assertEquals(listOf("mv-free-city"), runBlocking { FavouriteRepository().getFavouriteList() }.results!!.map { it.id })
        back()
        await { top() is HomeFragment }
        // Back on home, a My Favorite row with exactly one child must appear.
        await { "My Favorite" in top()!!.requireView().texts() && homeRow("My Favorite").childCount == 1 }
        homeRow("My Favorite").getChildAt(0).performClick()
        waitShown("City Lights Run")
        val again = detailHeader().viewBinding.mbvFavorite
        await { "Favorited" in again.texts() }
        again.performClick()
        await { "Favorite" in again.texts() }
        // After removal the server's favourite list is empty.
        assertEquals(emptyList<String>(), runBlocking { FavouriteRepository().getFavouriteList() }.results!!.map { it.id })
    }

    @Test
    fun reminderOnFutureLiveProgramSetsAndRemoves() {
        loginAs("budi@example.com")
        startHome()
        homeItem("Live This Week", "Live Concert: Jakarta Nights").performClick()
        waitShown("Live Concert: Jakarta Nights")
        val remind = detailHeader().viewBinding.mbvPengingat
        // The reminder button must be shown, with its off label, before the click.
        await { remind.isShown && "Remind me" in remind.texts() }
        remind.performClick()
        await { "Reminder set" in remind.texts() }
        // Only this program's id is stored on the server.
        assertEquals(listOf("lp-concert"), runBlocking { ReminderRepository().getReminderList() }.results!!.map { it.id })
        remind.performClick()
        await { "Remind me" in remind.texts() }
        assertEquals(emptyList<String>(), runBlocking { ReminderRepository().getReminderList() }.results!!.map { it.id })
    }

    @Test
    fun loggedOut_favouriteAndReminderOpenThePairingLogin() {
        // The profile is set to null here as well, because the @After method clears it only after
        // each test.
        ProfileRepository.setProfile(null)
        startHome()
        homeRow("Free to Watch").getChildAt(0).performClick()
        waitShown("Ocean Tales")
        detailHeader().viewBinding.mbvFavorite.performClick()
        // While logged out, the click starts LoginActivity; nextStartedActivity removes that
        // intent from the queue, so the check at the end sees the reminder's start only.
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("pair", login.getStringExtra("type"))
        back()
        await { top() is HomeFragment }
        homeItem("Live This Week", "Live Concert: Jakarta Nights").performClick()
        waitShown("Live Concert: Jakarta Nights")
        val remind = detailHeader().viewBinding.mbvPengingat
        await { remind.isShown }
        remind.performClick()
        // The reminder button opens the same pairing login as the favourite button.
        assertEquals("pair", shadowOf(main).nextStartedActivity.getStringExtra("type"))
    }
}
