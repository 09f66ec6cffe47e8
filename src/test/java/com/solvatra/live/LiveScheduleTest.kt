/*
 * Tests the live schedule page reached from the side bar on a 960 by 540 dp xhdpi screen: matches
 * by day grouped into league rows, the empty-day view and its button to Sports, a league's
 * view-all page, and a league with no matches. pump waits while advancing the main looper by 100
 * ms on each check. Rows are read as lists of shown texts, with the league title first. Dates are
 * formatted from the device clock as "dd MMM" so they can be compared with the page's texts.
 */
package com.solvatra.live

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.extension.navigateToSecondaryPage
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.fragment.live.LiveMatchViewAllFragment
import com.solvatra.fragment.main.HomeFragment
import com.solvatra.fragment.main.LiveMatchFragment
import com.solvatra.widget.menu.QuickMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration

/** The live schedule by date and a league's "view all", from the side bar's Live Schedule entry. */
@Config(qualifiers = "w960dp-h540dp-xhdpi")
class LiveScheduleTest : AppTest() {

    /**
     * Yields the view, then each child's subtree in order.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    private fun View.shownTexts() = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * Each check first advances the main looper by 100 ms, so delayed posts run between checks.
     */
    private fun pump(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private lateinit var main: MainActivity

    /**
     * first() throws if no fragment of type T exists, so callers pump until the page is present.
     */
    private inline fun <reified T> top() = main.supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun openLiveSchedule(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val side = main.findViewById<View>(R.id.side_bar)
        // The wait is for the side bar label; the click then goes to the icon_item next to it, not
        // to the text.
        pump { side.all().filterIsInstance<TextView>().any { it.text == "Live Schedule" } }
        (side.all().filterIsInstance<TextView>().first { it.text == "Live Schedule" }.parent as View).findViewById<View>(R.id.icon_item).performClick()
        // The page counts as open once LiveMatchFragment has a view.
        pump { main.supportFragmentManager.fragments.any { it is LiveMatchFragment && it.view != null } }
        return top<LiveMatchFragment>().requireView()
    }

    /** The league rows of the match list: each row's title followed by its match cards' texts. */
    private fun leagueRows(page: View): List<List<String>> =
        page.findViewById<View>(R.id.viewFlipper_matches).findViewById<RecyclerView>(R.id.rv_match_list).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it).shownTexts() }
        }

    /** Clicks the day [offset] days from today in the date bar. */
    private fun chooseDay(page: View, offset: Int) {
        val bar = page.findViewById<RecyclerView>(R.id.mdb_match)
        // The code treats adapter position 10 of the date bar as today, so offset 1 clicks
        // position 11 and offset 5 clicks position 15.
        bar.scrollToPosition(10 + offset)
        pump { bar.findViewHolderForAdapterPosition(10 + offset) != null }
        bar.findViewHolderForAdapterPosition(10 + offset)!!.itemView.performClick()
    }

    /**
     * Multiplying by a Long constant keeps offsetDays times a day's milliseconds in Long
     * arithmetic; the date is formatted in the default locale and time zone.
     */
    private fun day(offsetDays: Int) = SimpleDateFormat("dd MMM").format(System.currentTimeMillis() + offsetDays * 86_400_000L)

    @Test
    fun daysListMatchesByLeagueWithLiveFirst_matchOpensDetail() {
        val page = openLiveSchedule()
        // The page is ready when rv_content holds two children and the match list holds three
        // league rows.
        pump { page.findViewById<RecyclerView>(R.id.rv_content)?.childCount == 2 && leagueRows(page).size == 3 }
        assertTrue(page.shownTexts().contains(day(0)))
        val today = leagueRows(page)
        // The currently-playing row comes before the league rows.
        assertEquals(listOf("Currently playing", "Premier League", "Liga 1"), today.map { it[0] })
        // drop(2) removes the row's title and the text after it, leaving the live label and the
        // team names.
        assertEquals(listOf("Live now", "Surabaya City", "Medan Stars"), today[0].drop(2))
        assertTrue(today[2].containsAll(listOf("Medan Stars", "Bandung United")))

        chooseDay(page, 1)
        // The next day has a single row, Premier League.
        pump { leagueRows(page).map { it.firstOrNull() } == listOf("Premier League") }
        assertTrue(leagueRows(page)[0].containsAll(listOf("Bandung United", "Surabaya City")))

        val row = page.findViewById<View>(R.id.viewFlipper_matches).findViewById<RecyclerView>(R.id.rv_match_list).getChildAt(0)
        // The first card in the first league row opens that match's detail page.
        row.findViewById<RecyclerView>(R.id.rv_match_list).getChildAt(0).performClick()
        pump { main.supportFragmentManager.fragments.any { it is ContentDetailFragment && it.view != null } }
        assertEquals("lm-pl-3", top<ContentDetailFragment>().requireArguments().getString("content_id"))
    }

    @Test
    fun dayWithoutMatchesShowsEmptyView_whoseButtonOpensSports() {
        val page = openLiveSchedule()
        pump { leagueRows(page).isNotEmpty() }
        chooseDay(page, 5)
        // Day 5 has no matches, so the empty view and its button appear.
        pump { page.findViewById<View>(R.id.btn_see_mola_sport).isShown }
        assertTrue(page.shownTexts().contains("No matches on this day."))
        page.findViewById<View>(R.id.btn_see_mola_sport).performClick()
        // Selected position 1 of the quick menu is the Sports tab, as the labels checked next
        // confirm.
        pump { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view?.findViewById<QuickMenuView>(R.id.qmv_menu)?.selectedPosition == 1 } }
        assertEquals(listOf("Home", "Sports"), top<HomeFragment>().requireView().findViewById<View>(R.id.qmv_menu).shownTexts())
        // The live schedule page is removed, not just hidden under home.
        assertFalse(main.supportFragmentManager.fragments.any { it is LiveMatchFragment })
    }

    @Test
    fun viewAllListsTheLeaguesMatchesByDay() {
        val page = openLiveSchedule()
        pump { leagueRows(page).size == 3 }
        // Child 1 is the Premier League row, by the order asserted in the first test.
        val premier = page.findViewById<View>(R.id.viewFlipper_matches).findViewById<RecyclerView>(R.id.rv_match_list).getChildAt(1)
        val cards = premier.findViewById<RecyclerView>(R.id.rv_match_list)
        // The row's last card is the one that opens the league's view-all page.
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        pump { cards.findViewHolderForAdapterPosition(cards.adapter!!.itemCount - 1) != null }
        cards.findViewHolderForAdapterPosition(cards.adapter!!.itemCount - 1)!!.itemView.performClick()

        pump { main.supportFragmentManager.fragments.any { it is LiveMatchViewAllFragment && it.view?.findViewById<RecyclerView>(R.id.rv_match_list)?.childCount ?: 0 > 0 } }
        val all = top<LiveMatchViewAllFragment>().requireView()
        assertEquals("Premier League", all.findViewById<TextView>(R.id.tv_title_league).text.toString())
        val days = all.findViewById<RecyclerView>(R.id.rv_match_list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).shownTexts() } }
        // The first text of each day entry is its date; days -1 to 1 appear and day 2 does not.
        assertTrue(days.map { it[0] }.containsAll(listOf(day(-1), day(0), day(1))))
        assertTrue(days.first { it[0] == day(1) }.containsAll(listOf("Bandung United", "Surabaya City")))
        assertFalse(days.map { it[0] }.contains(day(2)))
    }

    @Test
    fun leagueWithoutMatchesShowsNotFound() {
        openLiveSchedule()
        // The page is opened directly with a league_id the server has no matches for; the error
        // comes back as a toast.
        top<LiveMatchFragment>().navigateToSecondaryPage(LiveMatchViewAllFragment().apply { arguments = Bundle().apply { putString("league_id", "lg-none") } })
        pump { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error: Content Not Found.", ShadowToast.getTextOfLatestToast())
    }
}
