/*
 * Drives MainActivity's search page under Robolectric on a 960x540 dp screen by clicking on-screen
 * keyboard keys, then checks the result grid, its title and the recent-search list against
 * SearchRepository. Every test first calls openSearch, which sets main and page; press, results,
 * recent and resultsFor read views from page, so they work only after that call. pump advances the
 * main looper in 100 ms steps until a condition holds, so posted and delayed work, such as a
 * search and its answer, reaches the views before anything is asserted.
 */
package com.solvatra.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.search.SearchRepository
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.search.RecentSearchAdapter
import com.solvatra.adapter.search.SearchAdapter
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.fragment.main.SearchFragment
import com.solvatra.viewModel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Search with the on-screen keyboard, from the side bar's Search entry. */
@Config(qualifiers = "w960dp-h540dp-xhdpi")
class SearchJobTest : AppTest() {

    /** The stored recent searches outlive a test (MmkvUtil keeps its store): each test starts without any. */
    @Before
    fun noRecentSearches() {
        SearchRepository.RECENT_SEARCH = mutableListOf()
    }

    /**
     * Walks the view tree depth first, yielding each view before its children and the children in
     * index order; a leaf yields only itself.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    /**
     * Keeps only TextViews that are shown, meaning the view and all its ancestors are visible, so
     * texts of hidden results or panels drop out; the order follows the tree walk.
     */
    private fun View.shownTexts() = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * Each poll moves the main looper's clock on by 100 ms and runs whatever falls due, then
     * checks done.
     */
    private fun pump(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private lateinit var main: MainActivity
    private lateinit var page: View

    private fun openSearch() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val side = main.findViewById<View>(R.id.side_bar)
        // The side bar fills in after setup, so the test waits for the Search label; the click
        // then goes to the icon_item in the same entry as that label.
        pump { side.all().filterIsInstance<TextView>().any { it.text == "Search" } }
        (side.all().filterIsInstance<TextView>().first { it.text == "Search" }.parent as View).findViewById<View>(R.id.icon_item).performClick()
        // The click adds the fragment, but its view exists only once the looper runs, so page is
        // read after this wait.
        pump { main.supportFragmentManager.fragments.any { it is SearchFragment && it.view != null } }
        page = main.supportFragmentManager.fragments.first { it is SearchFragment }.requireView()
    }

    /** Presses the on-screen keys by their labels ("123", "Space", "DEL" for the bottom row). */
    private fun press(vararg keys: String) = keys.forEach { k ->
        when (k) {
            "123", "ABC" -> page.findViewById<View>(R.id.tv_switch).performClick()
            "Space" -> page.findViewById<View>(R.id.tv_space).performClick()
            "DEL" -> (page.findViewById<View>(R.id.tv_switch).parent as View).findViewById<View>(R.id.ib_delete).performClick()
            else -> page.all().filterIsInstance<GridView>().first().all().filterIsInstance<TextView>()
                .first { it.text == k }.parent.let { it as View }.performClick()
        }
        // Runs the work each key press posted, so the typed text and any search it starts reach
        // the views before the next key is pressed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun results() = page.findViewById<RecyclerView>(R.id.rv_search_list)
    /**
     * toList copies the adapter's list, so an assertion sees it as it was when read; the newest
     * word comes first, as the assertions show.
     */
    private fun recent() = (page.findViewById<RecyclerView>(R.id.rv_history_keyword).adapter as RecentSearchAdapter).listKeyword.toList()
    /** Waits until the grid shows the results of [word], among them [title]. */
    private fun resultsFor(word: String, title: String) = pump {
        // All three must hold: the title names the typed word, the grid is visible, and one
        // visible text in it equals title.
        page.findViewById<TextView>(R.id.tv_title_search).text == "Search results for $word" && results().isShown && results().shownTexts().contains(title)
    }

    @Test
    fun typedWordShowsMatches_recentSearchRunsAgain_resultOpensDetail() {
        openSearch()
        press("O", "C", "E")
        resultsFor("OCE", "Ocean Tales")
        // Deleting the three letters and typing CIT sends a second search, and each sent word goes
        // to the front of the recent list.
        press("DEL", "DEL", "DEL", "C", "I", "T")
        resultsFor("CIT", "City Lights Run")
        assertTrue(results().shownTexts().contains("Surabaya City vs Medan Stars"))
        assertFalse(results().shownTexts().contains("Ocean Tales"))
        assertEquals(listOf("CIT", "OCE"), recent())

        // Child 1 of the recent list is OCE; clicking it runs that search again and moves OCE to
        // the front, both in the adapter and in the stored list.
        page.findViewById<RecyclerView>(R.id.rv_history_keyword).getChildAt(1).performClick()
        resultsFor("OCE", "Ocean Tales")
        assertEquals(listOf("OCE", "CIT"), recent())
        assertEquals(listOf("OCE", "CIT"), SearchRepository.RECENT_SEARCH)

        // The first result is Ocean Tales, and opening it must pass its content id to the detail
        // page.
        results().getChildAt(0).performClick()
        pump { main.supportFragmentManager.fragments.any { it is ContentDetailFragment && it.view?.shownTexts()?.contains("Ocean Tales") == true } }
        assertEquals("mv-free-ocean", main.supportFragmentManager.fragments.first { it is ContentDetailFragment }.requireArguments().getString("content_id"))
    }

    @Test
    fun eighteenResultsKeepTheLastAndAddOneBackToTopRow() {
        openSearch()
        press("O", "C", "E")
        resultsFor("OCE", "Ocean Tales")
        // the server's data matches no word eighteen times: its answer is widened where the page receives it
        val found = ViewModelProvider(main.supportFragmentManager.fragments.first { it is SearchFragment })[SearchViewModel::class.java].mSearchDataLiveData
        val one = found.value!!.results.single()
        // Eighteen copies of the single OCE result, with content ids mv-0 to mv-17.
        found.value = found.value!!.copy(results = List(18) { one.copy(contentId = "mv-$it") })
        // The item types must be 18 results of type 0 followed by one VT_FOOTER, 19 items in all,
        // so no result is dropped to make room for the footer.
        assertEquals(List(18) { 0 } + SearchAdapter.VT_FOOTER, List(results().adapter!!.itemCount) { results().adapter!!.getItemViewType(it) })
    }

    @Test
    fun underThreeCharactersOrTrailingSpaceSendsNothing_wordWithoutMatchShowsNoResult() {
        openSearch()
        // The text is now "OC " with a trailing space, so no search is sent and the title stays
        // empty.
        press("O", "C", "Space")
        assertEquals("", page.findViewById<TextView>(R.id.tv_title_search).text.toString())
        // 123 switches to digits; "OC 7" has four characters, so it is sent, and it matches
        // nothing.
        press("123", "7")
        pump { page.findViewById<View>(R.id.ll_no_result).isShown }
        assertEquals("No results for \"OC 7\"", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(results().isShown)
        // A word that found nothing is not kept as a recent search.
        assertEquals(emptyList<String>(), recent())
        press("DEL", "DEL", "ABC")
        // The text is back to OC, which is under three characters, so nothing is sent and the
        // title still names the last word that was sent.
        assertEquals("Search results for OC 7", page.findViewById<TextView>(R.id.tv_title_search).text.toString())
        press("E")
        // Adding E makes OCE, which is sent and shows its results.
        resultsFor("OCE", "Ocean Tales")
    }

    @Test
    fun recentSearchesKeepTheNewestTen() {
        // Ten stored words, read by the page when it opens.
        SearchRepository.RECENT_SEARCH = (1..10).map { "word$it" }.toMutableList()
        openSearch()
        assertEquals((1..10).map { "word$it" }, recent())
        press("R", "I", "V")
        resultsFor("RIV", "River of Secrets")
        // RIV goes to the front and word10, the oldest, is dropped, so 1 + 9 = 10 words are kept.
        val expected = listOf("RIV") + (1..9).map { "word$it" }
        // The list can update after the grid does, so it is polled instead of read once.
        pump { recent() == expected }
        assertEquals(expected, SearchRepository.RECENT_SEARCH)
    }
}
