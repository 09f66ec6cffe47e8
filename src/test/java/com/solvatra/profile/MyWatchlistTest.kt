/*
 * Checks the Profile section's watchlist tab against the live server. Each test seeds the account
 * through ayuWith, opens the tab with openTab, then polls the RecyclerView's titles with await
 * until the expected order shows. Tabs are switched by clicking their buttons, and click follows
 * each click with a looper idle. clearAyu runs as an @After before ProfileTabTest.logOut, because
 * JUnit runs subclass @After methods first, so the login it needs is still in place.
 */
package com.solvatra.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.content.ext.ContentBeanKey
import com.drarevik.module_mola_api.favourite.FavouriteRequest
import com.drarevik.module_mola_api.playback.request.AllDeleteContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.ContinueWatchRequest
import com.drarevik.module_mola_api.reminder.ReminderRequest
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.fragment.profile.MyWatchlistSubMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test

class MyWatchlistTest : ProfileTabTest() {

    /** Logs Ayu in with exactly these favourites, reminders and continue-watching items (id to seconds) on the server. */
    private fun ayuWith(favourites: List<String>, reminders: List<String>, continueWatch: List<Pair<String, Int>>) {
        // Logging in must come first: clearAyu returns without deleting anything unless this
        // account is the logged-in profile.
        loginAs("ayu@example.com")
        // Clearing before seeding makes the lists hold exactly the given items, even when an
        // earlier run left some behind.
        clearAyu()
        val api = MolaHttpClient.apiService
        // Seeded one after another, so their update times order them.
        favourites.forEach { api { api.addFavourite(FavouriteRequest(it)) }; Thread.sleep(5) }
        // Reminders are not spaced out like the other two lists, since their displayed order comes
        // from the programme start times. All of them use the "liveprograms" type.
        reminders.forEach { api { api.postReminder(ReminderRequest(it, "liveprograms")) } }
        // The seconds go to the server as text ("120" for 120). The detail screen later receives
        // them back as an Int (30 for mv-orig-river).
        continueWatch.forEach { (id, s) -> api { api.postContinueWatch(ContinueWatchRequest(id, "movies", "$s")) }; Thread.sleep(5) }
    }

    /** Empties the logged-in user's lists on the server (after each test too, so other jobs' tests start from none). */
    @After
    fun clearAyu() {
        // A null profile also fails this check, so nothing is deleted when no one is logged in.
        if (ProfileRepository.getProfile()?.email != "ayu@example.com") return
        val api = MolaHttpClient.apiService
        // Each list is fetched and then emptied item by item inside one api call. orEmpty turns a
        // null results field into no deletions.
        api { api.getFavouriteList().results.orEmpty().forEach { api.deleteFavourite(it._id) } }
        api { api.getReminderList().results.orEmpty().forEach { api.deleteReminder(it._id) } }
        // Continue-watching is cleared with one request for the "movies" type, the same type
        // ayuWith seeds.
        api { api.deleteContinueWatch(AllDeleteContinueWatchRequest("movies")) }
    }

    /**
     * The server's total count shows whether a dialog choice really deleted anything, independent
     * of what the UI shows.
     */
    private fun serverContinueWatchCount() = api { MolaHttpClient.apiService.getContinueWatchList().total }

    private fun watchlist(main: MainActivity) = fragment<MyWatchlistSubMenuFragment>(main)!!.requireView()

    private fun titles(page: View): List<String> {
        val rv = page.findViewById<RecyclerView>(R.id.rv_my_watchlist)
        // A hidden list counts as empty, so stale rows behind an empty-state message are not
        // reported.
        if (!rv.isShown) return emptyList()
        return (0 until (rv.adapter?.itemCount ?: 0)).map {
            // A row with no bound view holder gives the text "null". Comparisons then fail until
            // every row has been laid out.
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_item_title)?.text.toString()
        }
    }

    /**
     * The default 400 ms idle lets the tab switch's posted work run before the next check.
     */
    private fun click(page: View, id: Int) { page.findViewById<View>(id).performClick(); idle() }

    /**
     * Only a dialog that is still showing counts, so this returns null once it is dismissed. The
     * tests use that to wait for dismissal.
     */
    private fun deleteDialog(main: MainActivity): DialogFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<MolaDialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    @Test
    fun watchlistShowsTheUsersListsSortedAndOpensItems() {
        ayuWith(listOf("mv-free-ocean", "mv-free-city"), listOf("lm-pl-1", "lm-pl-3", "lp-concert"),
            listOf("mv-sub-storm" to 120, "mv-orig-river" to 30))
        val main = openTab(R.string.all_my_watchlist)
        val page = watchlist(main)
        // By default the favourite seeded last (mv-free-city) comes first. Clicking mbv_terlama
        // reverses that order.
        await { titles(page) == listOf("City Lights Run", "Ocean Tales") }

        click(page, R.id.mbv_terlama)
        await { titles(page) == listOf("Ocean Tales", "City Lights Run") }
        // Reminders: only matches still to come (lm-pl-1 was yesterday), oldest start first.
        click(page, R.id.mbv_pengingat_saya)
        await { titles(page) == listOf("Live Concert: Jakarta Nights", "Bandung United vs Surabaya City") }
        click(page, R.id.mbv_watchlist)
        await { titles(page) == listOf("Storm Chaser", "River of Secrets") }

        val rv = page.findViewById<RecyclerView>(R.id.rv_my_watchlist)
        // Position 1 holds mv-orig-river, the "River of Secrets" row. The !! fails if that row is
        // not bound.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var detail: ContentDetailFragment? = null
        // The assignment inside the await lambda captures the detail fragment once it is attached
        // under its tag.
        await { detail = main.supportFragmentManager.findFragmentByTag("ContentDetailFragment") as? ContentDetailFragment; detail != null }
        assertEquals("mv-orig-river", detail!!.requireArguments().getString(ContentBeanKey.CONTENT_ID))
        // 30 is the number of seconds seeded for mv-orig-river, so the saved position is passed on
        // to the detail screen.
        assertEquals(30, detail!!.requireArguments().getInt(ContentBeanKey.TIME_POSITION_SECOND))
    }

    @Test
    fun emptyListsShowTheirOwnMessages() {
        // One reminder is seeded, yet the reminder tab is still expected to show its empty
        // message.
        ayuWith(emptyList(), listOf("lm-lg-3"), emptyList())
        val main = openTab(R.string.all_my_watchlist)
        val page = watchlist(main)
        await { viewWithText(page, main.getString(R.string.my_watchlist_favorite_empty_title)) != null }
        click(page, R.id.mbv_pengingat_saya)
        await { viewWithText(page, main.getString(R.string.my_watchlist_reminder_empty_title)) != null }
        click(page, R.id.mbv_watchlist)
        await { viewWithText(page, main.getString(R.string.my_watchlist_empty_title)) != null }
        // With nothing in continue-watching, the remove-all row stays hidden.
        assertFalse(page.findViewById<View>(R.id.ll_remove_watchlist).isShown)
    }

    @Test
    fun clearAllContinueWatchingAsksFirst() {
        ayuWith(emptyList(), emptyList(), listOf("mv-free-city" to 60))
        val main = openTab(R.string.all_my_watchlist)
        val page = watchlist(main)
        click(page, R.id.mbv_watchlist)
        await { titles(page) == listOf("City Lights Run") }

        click(page, R.id.mbv_remove_watchlist)
        var dialog: DialogFragment? = null
        await { dialog = deleteDialog(main); dialog != null }
        assertNotNull(viewWithText(dialog!!.requireView(), main.getString(R.string.my_watchlist_clear_title)))
        // The primary button dismisses without deleting: the server keeps its one item and the row
        // stays.
        dialog!!.requireView().findViewById<View>(R.id.mbv_primary).performClick()
        await { deleteDialog(main) == null }
        assertEquals(1, serverContinueWatchCount())
        assertEquals(listOf("City Lights Run"), titles(page))

        click(page, R.id.mbv_remove_watchlist)
        await { dialog = deleteDialog(main); dialog != null }
        // The secondary button confirms: the server total drops to 0 and the empty message
        // replaces the list.
        dialog!!.requireView().findViewById<View>(R.id.mbv_secondary).performClick()
        await { deleteDialog(main) == null && viewWithText(page, main.getString(R.string.my_watchlist_empty_title)) != null }
        assertEquals(0, serverContinueWatchCount())
        assertEquals(emptyList<String>(), titles(page))
    }
}
