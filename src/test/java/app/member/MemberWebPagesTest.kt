/*
 * Robolectric tests that sign a member in against a local ShopServer, open the member tab and
 * check its point tiles. Tapping a tile starts a page whose WebView must load a given path, and
 * the tiles must show amounts and a currency taken from the member's data. Each test sets its shop
 * state before any screen opens. It then reads the Compose texts under the member tab's decor
 * view, clicks a node by its text and follows the activity that starts.
 */
package app.member

import android.app.Activity
import android.webkit.WebView
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import app.start.FromStart
import app.start.ComposeNodes
import com.torlanix.R
import com.torlanix.web.StampPointPageWebFragment
import com.torlanix.web.WebViewContentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The member web pages the member zone's point tiles open, at their addresses from WebUrlBuilder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MemberWebPagesTest {
    /**
     * A fresh server for each test instance; JUnit makes a new instance per test, so shop state
     * set in one test never reaches another, and stopServer closes it after each.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        FromStart.signedInMember(server)
        // Both tiles are switched on here for every test; the last test turns them off again
        // before it opens the tab.
        server.state.vipSettings["IsEnableStoredValue"] = true
        server.state.vipSettings["IsEnableStampPoint"] = true
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun storeCreditTileOpensTheStoreCreditPage() {
        val zone = FromStart.memberTab()
        val title = zone.getString(R.string.my_store_credit)
        // The title is looked for among the Compose texts before the click, so the tile is on
        // screen when the click finds it by that same text.
        ComposeNodes.textsOnce(zone.window.decorView) { title in it }
        ComposeNodes.click(zone.window.decorView, title)
        val page = AppHost.followStarted()
        assertTrue(page.javaClass.name, page is WebViewContentActivity)
        val url = shadowOf(AppHost.find(page, WebView::class.java)!!).lastLoadedUrl
        // The check is a substring match, so other query parameters around this path and shop id
        // do not fail the test.
        assertTrue(url, "/V2/StoreCredit/Index?shopId=0" in url)
    }

    @Test
    fun stampTileOpensTheStampPointPage() {
        val zone = FromStart.memberTab()
        val title = zone.getString(R.string.member_my_stamp_point)
        ComposeNodes.textsOnce(zone.window.decorView) { title in it }
        ComposeNodes.click(zone.window.decorView, title)
        val screen = AppHost.followStarted()
        // Unlike store credit's WebViewContentActivity, the stamp page is a fragment inside a host
        // activity; single() fails the test if the host holds no fragment or more than one.
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is StampPointPageWebFragment)
        val url = shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, "/V2/VipMember/StampPointRelay?shopId=0" in url)
    }

    @Test
    fun storeCreditAndStampTilesShowTheMembersAmounts() {
        // Signs in again with member fields for a store credit of 350 and 7 stamps, the amounts
        // the tiles must then show.
        FromStart.signedInMember(server, "StoreCredit" to "350", "StampPoint" to "7")
        val zone = FromStart.memberTab()
        val stamps = zone.getString(R.string.member_stamp_point_unit, "7")
        val texts = ComposeNodes.textsOnce(zone.window.decorView) { stamps in it }
        // No currency is picked in this test, so store credit is expected with the NT$ prefix.
        assertTrue(texts.toString(), stamps in texts && "NT$350" in texts)
    }

    @Test
    fun storeCreditTileShowsTheCurrencyChosenInTheSideMenu() {
        FromStart.signedInMember(server, "StoreCredit" to "350")
        FromStart.tap(FromStart.sideMenu(), "Currency")
        val currencies = AppHost.follow(AppHost.followStarted())
        // Picks the radio button labelled with USD; the member tab is then opened anew and its
        // store credit tile must read the converted amount checked below.
        AppHost.find(currencies, RadioButton::class.java) { it.text == "USD US$" }!!.performClick()
        AppHost.follow(currencies)
        val zone = FromStart.memberTab()
        val texts = ComposeNodes.textsOnce(zone.window.decorView) { "US$10.85" in it }
        assertTrue(texts.toString(), "US$10.85" in texts)
    }

    @Test
    fun shopWithoutStoredValueOrStampsShowsNeitherTile() {
        server.state.vipSettings["IsEnableStoredValue"] = false
        server.state.vipSettings["IsEnableStampPoint"] = false
        // Loyalty points stay on so the tab still shows something to wait for, with 1200 expected
        // as 1,200.
        server.state.vipSettings["IsShowLoyaltyPointInfo"] = true
        server.state.loyaltyPoints = 1200.0
        val zone = FromStart.memberTab()
        val texts = ComposeNodes.textsOnce(zone.window.decorView) { "1,200" in it }
        assertTrue(texts.toString(), "1,200" in texts)
        // Both tile titles must be absent from the same text snapshot in which the points
        // appeared.
        assertFalse(texts.toString(), zone.getString(R.string.my_store_credit) in texts)
        assertFalse(texts.toString(), zone.getString(R.string.member_my_stamp_point) in texts)
    }
}
