/*
 * Drives the coupon centre end to end under Robolectric against a ShopServer. Each test seeds the
 * server's state, opens a screen and clicks, then reads the state back to see what the app asked
 * of the server. setUp points AppHost at the server, gives the router a context and seeds coupons
 * 5 and 6. A test opens the shop's list or the member's collected tab by route and waits on
 * ComposeNodes for given texts; the history tab is view-based and is waited on through AppHost.
 * The take helper taps a row's take button and waits for the dialog that answers. tearDown closes
 * the server and resets the member id that setUp set.
 */
package app.coupon

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.router.CouponRouteConfig
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2
import com.torlanix.nineyirouter.NyRouterCore
import coupon.history.CouponHistoryItemView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import p4.CouponListPage
import shopserver.ShopServer

/**
 * The coupon centre that a link opens: the shop's coupons, taking one with the server's answer shown,
 * and what it shows to a visitor who isn't logged in and when the shop's list can't be had; the member's
 * collected coupons, and the filter sheet that narrows them; the member's coupon history.
 */
@RunWith(RobolectricTestRunner::class)
class CouponCentreTest {
    /**
     * Each test instance starts its own server, and JUnit makes a new instance per test, so seeded
     * coupons and recorded calls never carry over from one test to the next.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        // Set before any screen opens, since the failure tests navigate through the router rather
        // than through AppHost.launch.
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        // Coupon 6 ends before coupon 5, and the first test asserts the smaller end time is listed
        // first, so row 0 is "Cake for free" and row 1 is "Tea 10% off"; the take calls below rely
        // on that order.
        server.state.coupon.coupons[5L] = mutableMapOf("CouponName" to "Tea 10% off", "Quantity" to 3,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
        server.state.coupon.coupons[6L] = mutableMapOf("CouponName" to "Cake for free", "Quantity" to 1,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4070908800000L)
    }

    @After
    fun tearDown() {
        server.close()
        // Undoes the member id given in setUp.
        AppConfig2.setMemberId("")
    }

    /**
     * Every tab the tests use ("Coupons", "My coupons", "History") lives in this one activity, so
     * the cast later tests make to reach its view models is checked here.
     */
    private fun open(): Activity = AppHost.launch("torlanix://CouponList").also { assertTrue(it is CouponMainActivityV2) }

    /**
     * The dialog shown last; the cast fails the test if it is not an AndroidX AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Takes the coupon of the list's row [row] (0: the first) and waits for the dialog that answers. */
    private fun take(centre: Activity, row: Int) {
        val root = centre.window.decorView
        // Remembered so the wait below can tell the answer to this take from a dialog shown
        // earlier, e.g. the first answer when a test takes twice.
        val before = ShadowDialog.getLatestDialog()
        // The index picks the row-th of all buttons carrying the take label. With the end-time
        // order from setUp, 0 is coupon 6 and 1 is coupon 5.
        ComposeNodes.click(root, centre.getString(R.string.coupon_detail_take_button), row)
        // Keeps settling the Compose tree until a new dialog is showing; the texts it returns are
        // not needed here.
        ComposeNodes.textsOnce(root) { ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        // Drains the main looper so the dialog's views exist before the caller reads its message.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun linkOpensTheShopsCouponsAndTakingOneShowsTheServersAnswer() {
        val centre = open()
        // Waits until the list has come back from the server, then gets the tab labels, names and
        // date ranges in one pass.
        val texts = ComposeNodes.textsOnce(centre.window.decorView) { "Tea 10% off" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Coupons", "My coupons", "History", "Cake for free", "2026/03/01 - 2099/01/01", "Tea 10% off", "2026/03/01 - 2100/01/01")))
        // Coupon 6's end time is the smaller one, so its name must come first.
        assertTrue(texts.indexOf("Cake for free") < texts.indexOf("Tea 10% off"))
        // Row 1 is coupon 5; the server records it as taken and lowers its quantity from 3 to 2.
        take(centre, 1)
        assertEquals("Tea 10% off is yours.", dialog().findViewById<TextView>(R.id.coupon_collect_msg)!!.text.toString())
        assertEquals(setOf(5L), server.state.coupon.taken)
        assertEquals(2, server.state.coupon.coupons[5L]!!["Quantity"])
    }

    @Test
    fun couponsTakenInTheCentreShowInMyCouponsOnceItsTabIsOpened() {
        val centre = open()
        val root = centre.window.decorView
        ComposeNodes.textsOnce(root) { "Tea 10% off" in it }
        take(centre, 1)
        // The second take waits for a dialog newer than the first answer, so the two calls don't
        // mix.
        take(centre, 0)
        ComposeNodes.click(root, "My coupons")
        val filter = centre.getString(R.string.coupon_filter_button)
        // The pager keeps the shop's list beside My coupons, so both names are on screen already;
        // only texts after the filter button count as the member's tab.
        val mine = { texts: List<String> -> texts.dropWhile { it != filter } }
        // Waiting until both names appear there shows the tab fetched the member's coupons after
        // it was opened.
        val texts = ComposeNodes.textsOnce(root) { mine(it).containsAll(listOf("Tea 10% off", "Cake for free")) }
        assertTrue(texts.toString(), mine(texts).containsAll(listOf("Tea 10% off", "Cake for free")))
    }

    @Test
    fun listGoesOnPastTheFirstPageOfTwenty() {
        // Twenty deals, ids 100 to 119, all ending before coupons 5 and 6. They fill the first
        // page of twenty and push "Tea 10% off" onto a later page.
        for (id in 100L until 120L) server.state.coupon.coupons[id] = mutableMapOf("CouponName" to "Deal $id", "Quantity" to 1,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4000000000000L + id)
        val centre = open() as CouponMainActivityV2
        ComposeNodes.textsOnce(centre.window.decorView) { "Deal 100" in it }
        // Scrolls past the twenty deals. "Tea 10% off" can only show after the list has gone on to
        // the next page.
        runBlocking { centre.couponListViewModel.listState.scrollToItem(21) }
        val texts = ComposeNodes.textsOnce(centre.window.decorView) { "Tea 10% off" in it }
        assertTrue(texts.toString(), "Tea 10% off" in texts)
    }

    @Test
    fun couponTheMemberHasTakenAlreadyShowsTheServersRefusal() {
        // Coupon 6 already counts as taken, so the server refuses and its quantity stays at 1.
        server.state.coupon.taken += 6L
        val centre = open()
        ComposeNodes.textsOnce(centre.window.decorView) { "Cake for free" in it }
        take(centre, 0)
        assertEquals("You have taken this coupon already.", dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, server.state.coupon.coupons[6L]!!["Quantity"])
    }

    @Test
    fun visitorIsAskedToLogInInsteadOfTakingACoupon() {
        // Clears the member id set in setUp before the centre opens.
        AppConfig2.setMemberId("")
        val centre = open()
        ComposeNodes.textsOnce(centre.window.decorView) { "Tea 10% off" in it }
        take(centre, 1)
        assertEquals(centre.getString(R.string.coupon_take_login_dialog_message), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No take reached the server.
        assertTrue(server.state.coupon.taken.isEmpty())
    }

    @Test
    fun couponListTheShopCantGiveShowsTheRefreshHint() {
        // The app starts while the server still serves its own shop. Only after that does the shop
        // id switch to 99, which the server gives no coupon list for.
        AppHost.launch()
        server.state.shopId = 99
        // Opened through the route config instead of a launch, so followStarted fetches the
        // activity that navigate started.
        CouponRouteConfig.centre(CouponListPage.CouponList).navigate(AppHost.app, null)
        val centre = AppHost.followStarted()
        val hint = centre.getString(R.string.coupon_refresh_hint)
        val texts = ComposeNodes.textsOnce(centre.window.decorView) { hint in it }
        assertTrue(texts.toString(), hint in texts)
        // The seeded coupons must not be shown along with the hint.
        assertFalse("Tea 10% off" in texts)
    }

    @Test
    fun collectedTabListsTheMembersCouponsWithTheUsedAndExpiredApart() {
        // Coupon 7's end time lies before the start time of every other coupon here; the test
        // expects it under the expired heading.
        server.state.coupon.coupons[7L] = mutableMapOf("CouponName" to "Old soup deal", "Quantity" to 0,
            "StartDateTime" to 1577836800000L, "EndDateTime" to 1609459200000L)
        server.state.coupon.taken += listOf(5L, 6L, 7L)
        // Coupon 6 counts as taken and used; 5 is only taken.
        server.state.coupon.used += 6L
        val centre = AppHost.launch("torlanix://MyCouponList")
        val used = centre.getString(R.string.my_coupon_used_title)
        val texts = ComposeNodes.textsOnce(centre.window.decorView) { "Old soup deal" in it }
        // The expected order is Tea (neither used nor expired), the used heading, Cake, the
        // expired heading, then Old soup deal. lastIndexOf takes the occurrence in the member's
        // tab, which follows the shop's list in the pager.
        val order = listOf("Tea 10% off", used, "Cake for free", centre.getString(R.string.my_coupon_expired_title), "Old soup deal").map { texts.lastIndexOf(it) }
        assertEquals(texts.toString(), order.sorted(), order)
        // Needed beside the order check: a missing text gives -1, and if that text is the first
        // one the list still sorts as expected.
        assertFalse(texts.toString(), -1 in order)
        // Clicks the first use button on screen. The activity it starts is read from the shadow
        // application, not from the screen.
        ComposeNodes.click(centre.window.decorView, centre.getString(R.string.coupon_detail_use_button))
        val started = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(CouponOfflineUseActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun collectedStoreCouponOpensItsOfflineUsePage() {
        // Marks coupon 5 as a store coupon before the member's list is fetched.
        server.state.coupon.coupons[5L]!!["CouponType"] = "Store"
        server.state.coupon.taken += 5L
        val centre = AppHost.launch("torlanix://MyCouponList")
        ComposeNodes.textsOnce(centre.window.decorView) { "Tea 10% off" in it }
        ComposeNodes.click(centre.window.decorView, centre.getString(R.string.coupon_detail_use_button))
        assertEquals(CouponOfflineUseActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun collectedTabGoesOnPastTheFirstPageOfFifty() {
        for (id in 100L until 150L) server.state.coupon.coupons[id] = mutableMapOf("CouponName" to "Deal $id", "Quantity" to 1,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4000000000000L + id)
        // Every seeded coupon but 6 is taken: 5 and the fifty deals, 51 in all. Tea's end time is
        // the largest, so it comes after all fifty deals.
        server.state.coupon.taken += server.state.coupon.coupons.keys - 6L
        val centre = AppHost.launch("torlanix://MyCouponList") as CouponMainActivityV2
        ComposeNodes.textsOnce(centre.window.decorView) { "Deal 100" in it }
        // Scrolls to index 50, past the first page of fifty, where Tea can only appear once the
        // next page is loaded.
        runBlocking { centre.myCouponViewModel.listState.scrollToItem(50) }
        val texts = ComposeNodes.textsOnce(centre.window.decorView) { "Tea 10% off" in it }
        assertTrue(texts.toString(), "Tea 10% off" in texts)
    }

    @Test
    fun collectedTabsFilterSheetKeepsTheChosenChannelsCoupons() {
        // Only coupon 5 is marked online; coupon 6 has no IsOnline entry.
        server.state.coupon.coupons[5L]!!["IsOnline"] = true
        server.state.coupon.taken += listOf(5L, 6L)
        val centre = AppHost.launch("torlanix://MyCouponList")
        val root = centre.window.decorView
        ComposeNodes.textsOnce(root) { "Cake for free" in it }
        ComposeNodes.click(root, centre.getString(R.string.coupon_filter_button))
        // Picks the Online channel in the sheet, then confirms it with the sheet's confirm button.
        ComposeNodes.click(root, "Online")
        ComposeNodes.click(root, centre.getString(R.string.coupon_center_coupon_filter_confrim))
        val filter = centre.getString(R.string.coupon_filter_button)
        // The pager keeps the shop's coupons beside the tab: the member's are the ones after its filter button.
        val mine = { texts: List<String> -> texts.dropWhile { it != filter } }
        // Waits until the member's tab has dropped Cake. Checking only the texts after the filter
        // button keeps the shop's list, which still shows Cake, out of the check.
        val texts = ComposeNodes.textsOnce(root) { "Cake for free" !in mine(it) }
        assertTrue(texts.toString(), "Tea 10% off" in mine(texts))
        assertFalse(texts.toString(), "Cake for free" in mine(texts))
    }

    /** Turns [centre] to its history tab and waits until the history's fragment has shown [shown]. */
    private fun showHistory(centre: Activity, shown: (List<String>) -> Boolean) {
        // Clicks the History tab by its label.
        ComposeNodes.click(centre.window.decorView, "History")
        awaitViews(centre, shown)
    }

    /** Waits until the text views of [centre] show [shown]. */
    private fun awaitViews(centre: Activity, shown: (List<String>) -> Boolean) {
        // The history list is made of views, not Compose, so its texts come from AppHost.texts.
        // Settling the Compose tree between checks lets the tab switch and fragment load go on
        // until shown holds.
        AppHost.waitUntil({ ComposeNodes.settle(centre.window.decorView) }) { shown(AppHost.texts(centre)) }
    }

    @Test
    fun historyTabListsTheMembersUsesNewestFirstAndOpensTheCouponAsUsed() {
        // Coupon 6 was used at the smaller time and coupon 5 at the larger, so newest first puts
        // Tea's entry above Cake's.
        server.state.coupon.history += mapOf("CouponId" to 6L, "UsedDateTime" to 1772370000000L, "StoreName" to "Taipei Main")
        server.state.coupon.history += mapOf("CouponId" to 5L, "UsedDateTime" to 1775048400000L, "StoreName" to "Tainan")
        val centre = open()
        showHistory(centre) { "Used at Taipei Main" in it }
        val texts = AppHost.texts(centre)
        // Each entry is expected as its date, then the coupon name, then "Used at" and the store.
        // lastIndexOf skips the same names in the shop's list.
        val order = listOf("2026/04/01", "Tea 10% off", "Used at Tainan", "2026/03/01", "Cake for free", "Used at Taipei Main").map { texts.lastIndexOf(it) }
        assertFalse(texts.toString(), -1 in order)
        assertEquals(texts.toString(), order.sorted(), order)
        // Picks the item view bound to coupon 6 by its data, not by its position, and clicks it.
        AppHost.find(centre, CouponHistoryItemView::class.java) { it.couponData.couponId == 6L }!!.performClick()
        val started = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(CouponOfflineUseActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun historyTheShopCantGiveShowsTheRefreshHint() {
        // A history entry exists, so the hint can only come from the shop switch below, not from
        // an empty history.
        server.state.coupon.history += mapOf("CouponId" to 6L, "UsedDateTime" to 1772370000000L, "StoreName" to "Taipei Main")
        AppHost.launch()
        server.state.shopId = 99
        // As in the list failure test, the app is launched first and the history page is then
        // opened through the route config after the shop id switch.
        CouponRouteConfig.centre(CouponListPage.CouponHistory).navigate(AppHost.app, null)
        val centre = AppHost.followStarted()
        val hint = centre.getString(R.string.coupon_refresh_hint)
        awaitViews(centre) { hint in it }
        assertTrue(AppHost.texts(centre).toString(), hint in AppHost.texts(centre))
        // The history entry must not be shown along with the hint.
        assertFalse("Cake for free" in AppHost.texts(centre))
    }

    @Test
    fun collectedTabAsksAVisitorToLogIn() {
        // Clears the member id set in setUp.
        AppConfig2.setMemberId("")
        val centre = AppHost.launch("torlanix://MyCouponList")
        val texts = ComposeNodes.textsOnce(centre.window.decorView) { centre.getString(R.string.login_main_login_btn) in it }
        assertTrue(texts.toString(), centre.getString(R.string.login_main_login_btn) in texts)
        // server.calls records the calls it got by name: the member's list must never be asked
        // for.
        assertTrue("GetMemberCouponList" !in server.calls())
    }
}
