/*
 * Opens the weekly hot sale ranking by its link against a ShopServer whose sale pages each test
 * seeds. SoldQty decides the listing: pages without it are left out and higher counts come first.
 * When nothing was sold, the empty view shows instead. The last test detaches and reattaches the
 * ranking fragment to check that the list is filled again.
 */
package app.ranking

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import com.torlanix.views.TorlanixEmptyView
import com.torlanix.module.hotsale.HotSaleRankingActivity
import com.torlanix.module.hotsale.HotSaleRankingFragment
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The weekly hot sale ranking, opened by its link: the shop's products sold, most first. */
@RunWith(RobolectricTestRunner::class)
class HotSaleRankingTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun theRankingShowsTheProductsSoldMostFirst() {
        // Rice bowl, with 9 sold, must rank above Tea cup, with 5. Tea pot has no SoldQty and must
        // not be listed.
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "SoldQty" to 5)
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80, "SoldQty" to 9)
        server.state.salePages[3] = mapOf("Id" to 3, "Title" to "Tea pot", "Price" to 300)
        val page = AppHost.launch("torlanix://HotSaleWeekly")
        val texts = AppHost.texts(page)
        assertTrue(page.toString(), page is HotSaleRankingActivity)
        // The range starts at 0, so a missing "Rice bowl" (index -1) fails. A missing "Tea cup"
        // makes the range empty and fails too.
        assertTrue(texts.toString(), texts.indexOf("Rice bowl") in 0 until texts.indexOf("Tea cup"))
        assertTrue(texts.toString(), "Tea pot" !in texts)
    }

    @Test
    fun aShopThatSoldNothingShowsTheNoRankingImage() {
        server.state.salePages[3] = mapOf("Id" to 3, "Title" to "Tea pot", "Price" to 300)
        val page = AppHost.launch("torlanix://HotSaleWeekly")
        // The only seeded page has no sales, so the empty view must be visible.
        assertEquals(View.VISIBLE, AppHost.find(page, TorlanixEmptyView::class.java)!!.visibility)
        assertTrue(AppHost.texts(page).toString(), "Tea pot" !in AppHost.texts(page))
    }

    @Test
    fun theRankingIsListedAgainWhenItsViewIsRebuilt() {
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80, "SoldQty" to 9)
        val page = AppHost.launch("torlanix://HotSaleWeekly") as FragmentActivity
        val ranking = page.supportFragmentManager.fragments.filterIsInstance<HotSaleRankingFragment>().single()
        // Detaching and then attaching with commitNow tears down and rebuilds the fragment's view
        // while keeping the same fragment instance. The texts are read only after following the
        // page.
        page.supportFragmentManager.beginTransaction().detach(ranking).commitNow()
        page.supportFragmentManager.beginTransaction().attach(ranking).commitNow()
        val texts = AppHost.texts(AppHost.follow(page))
        assertTrue(texts.toString(), "Rice bowl" in texts)
    }
}
