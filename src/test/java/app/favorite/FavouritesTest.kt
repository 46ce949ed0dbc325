/*
 * Drives the favourites flow under Robolectric against a ShopServer held as a field, so JUnit's
 * fresh instance per test gives each test its own server. setUp seeds two sale pages and one
 * member, points the app and router at the server and resets the stored member id. Each test then
 * works through the app's screens and reads server.state to see what the app sent. openFavourites
 * logs in and reaches the list through FromStart, and waitFor advances the main looper in 500 ms
 * steps through AppHost.waitUntil.
 */
package app.favorite

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import app.start.FromStart
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.trace.TraceTelreMexFragment
import com.torlanix.views.TorlanixEmptyView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/**
 * The member's favourites: a product card's heart adds the product, the member tab's favourites
 * tile lists them, and a swipe takes one off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FavouritesTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "SoldQty" to 5)
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80, "SoldQty" to 9)
        // Resets the stored member id to empty before each test, so no member from an earlier test
        // carries over; openFavourites logs in on its own.
        AppConfig2.setMemberId("")
        // Member keyed by phone number, with id 501; the favourites screen is opened only after
        // logging in.
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei")
    }

    @After
    fun stopServer() = server.close()

    /**
     * Advances the main looper by 500 ms of simulated time, running any posted work that falls
     * due, so network callbacks and UI updates can land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Opens the favourites from the member tab's favourites tile. */
    private fun openFavourites(beforeTile: () -> Unit = {}): Activity {
        AppHost.logIn()
        return FromStart.traceLists(beforeTile)
    }

    /**
     * Hands idle and test to AppHost.waitUntil, so each wait step advances the main looper by 500
     * ms.
     */
    private fun waitFor(activity: Activity, test: () -> Boolean) {
        AppHost.waitUntil(::idle, test)
    }

    @Test
    fun heartAddsTheProductToTheFavouritesAndASwipeTakesItOff() {
        val ranking = AppHost.launch("torlanix://HotSaleWeekly")
        // The outer find tests each grid card, and the inner find looks for a TextView reading
        // Rice bowl whose parent chain reaches that card through isInside. With sale pages 1 and 2
        // listed, only the card for page 2 matches.
        val card = AppHost.find(ranking, ProductCardGridView::class.java) { card -> AppHost.find(ranking, TextView::class.java) { it.text == "Rice bowl" && isInside(it, card) } != null }!!
        card.favoriteButton.performClick()
        // The heart's request does not finish within the click, so the test waits until the server
        // has recorded an id before comparing the whole set.
        waitFor(ranking) { server.state.favorites.salePageIds.isNotEmpty() }
        // The server's call log is the failure message if the saved set is not exactly {2}.
        assertEquals(server.calls().toString(), setOf(2), server.state.favorites.salePageIds)

        val favourites = openFavourites() as FragmentActivity
        waitFor(favourites) { "Rice bowl" in AppHost.texts(favourites) }
        val texts = AppHost.texts(favourites)
        // Tea cup was never hearted, so its absence shows the list holds only favourites and not
        // every sale page.
        assertTrue(texts.toString(), "Rice bowl" in texts && "Tea cup" !in texts)

        // A swipe on the row takes it off (the list's swipe callback calls this).
        AppHost.fragments(favourites).filterIsInstance<TraceTelreMexFragment>().first().deleteTraceItem(0)
        // Waits on both the server set emptying and the empty view becoming visible, so the
        // assertions below see the list after it redraws.
        waitFor(favourites) { server.state.favorites.salePageIds.isEmpty() && AppHost.find(favourites, TorlanixEmptyView::class.java)!!.visibility == View.VISIBLE }
        assertTrue(server.state.favorites.salePageIds.isEmpty())
        assertTrue(AppHost.texts(favourites).toString(), "Rice bowl" !in AppHost.texts(favourites))
        assertEquals(View.VISIBLE, AppHost.find(favourites, TorlanixEmptyView::class.java)!!.visibility)
    }

    @Test
    fun favouritesThatCannotBeLoadedShowTheEmptyView() {
        // Page 1 is a favourite on the server, but the server is closed just before the tile is
        // tapped. The list load fails, so the empty view must show and Tea cup must not.
        server.state.favorites.salePageIds += 1
        val favourites = openFavourites { server.close() }
        val empty = AppHost.find(favourites, TorlanixEmptyView::class.java)!!
        waitFor(favourites) { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(AppHost.texts(favourites).toString(), "Tea cup" !in AppHost.texts(favourites))
    }

    /**
     * Walks up the parent chain from view, comparing by identity. It stops with false at the first
     * parent that is not a View, such as the view root. For example, a TextView inside a layout
     * inside the card reaches the card in two steps.
     */
    private fun isInside(view: View, parent: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v === parent) return true
            v = v.parent as? View
        }
        return false
    }
}
