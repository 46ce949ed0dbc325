/*
 * Robolectric tests run against a local ShopServer whose state each test seeds: a member, sold-out
 * sale page 42 with two SKUs, a back-in-stock email and category 10. Each test logs in through
 * AppHost and opens its screen from the app's start. It then advances the main looper until the
 * views or the server state reach the expected result, and finally checks views, toasts and the
 * server's subscription list. Some tests change server state in the middle of a step, by clearing
 * subscriptions or closing the server, to drive the failure paths.
 */
package app.backinstock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import android.widget.Button
import com.torlanix.backinstockalert.dialog.BackInStockAlertDialogFragment
import com.torlanix.product.sku.ProductSKUDialogFragment
import app.start.AppHost
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import app.start.FromStart
import com.torlanix.nineyirouter.NyRouterCore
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
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Back-in-stock subscriptions: the trace lists' back-in-stock tab (the member tab's favourites tile)
 * shows the member's subscriptions to sold-out SKUs and deletes them; a sold-out product page's SKU
 * dialog subscribes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BackInStockTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        // Runs before any test opens a screen, so the app's calls reach this server.
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Each test starts logged out and logs in itself through AppHost.logIn.
        AppConfig2.setMemberId("")
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei")
        // Page 42 has HasSKU, the back-in-stock sold-out action and both SKUs at zero selling
        // quantity. This is the state openAlert relies on to reach the alert dialog.
        server.state.salePages[42] = mapOf(
            "Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "SoldOut", "HasSKU" to true,
            "SoldOutActionType" to "BackInStockAlert", "CategoryIds" to listOf(10),
            "SKUPropertySetList" to listOf(
                mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "Red", "SellingQty" to 0),
                mapOf("SaleProductSKUId" to 2, "PropertyNameSet" to "Blue", "SellingQty" to 0),
            ),
        )
        server.state.backInStock.email = "mei@example.com"
        // Category 10 matches the page's CategoryIds, so the page is listed under Kitchen, the
        // category openAlert browses.
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen")
    }

    @After
    fun stopServer() = server.close()

    /**
     * Advances the main looper by half a second of Robolectric time, running posted work and any
     * delayed work due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitFor(test: () -> Boolean) {
        AppHost.waitUntil(::idle, test)
    }

    /**
     * A server-side subscription row. On page 42, SKU 1 is Red and SKU 2 is Blue.
     */
    private fun subscription(salePageId: Int, skuId: Int) =
        mutableMapOf<String, Any>("SalePageId" to salePageId, "SaleProductSKUId" to skuId, "Email" to "mei@example.com", "SubscribedDateTime" to 1_780_000_000_000L)

    /** Opens the trace lists from the member tab's favourites tile and shows their back-in-stock tab. */
    private fun openBackInStockList(beforeTab: () -> Unit = {}): FragmentActivity {
        val lists = FromStart.traceLists() as FragmentActivity
        // Runs after the lists screen is open but before the tab is chosen, so a test can break
        // the server just before the back-in-stock list loads.
        beforeTab()
        // Tab index 2 is the back-in-stock tab.
        AppHost.find(lists, TabLayout::class.java)!!.getTabAt(2)!!.select()
        AppHost.follow(lists)
        return lists
    }

    @Test
    fun theSideMenusBackInStockListShowsTheSubscriptionAndDeletesIt() {
        // Only SKU 1 (Red) is subscribed, so Red must show and Blue must not.
        server.state.backInStock.subscriptions += subscription(42, 1)
        AppHost.logIn()
        val lists = openBackInStockList()
        waitFor { "Tea cup" in AppHost.texts(lists) }
        val texts = AppHost.texts(lists)
        // On failure, the assertion message lists every text on screen.
        assertTrue(texts.toString(), "Tea cup" in texts && "Red" in texts && "Blue" !in texts)

        AppHost.find(lists, TextView::class.java) { it.id == R.id.product_card_delete_icon }!!.performClick()
        val empty = AppHost.find(lists, TorlanixEmptyView::class.java)!!
        // Waits on the server and the screen together, so the checks below run only after both
        // have caught up.
        waitFor { server.state.backInStock.subscriptions.isEmpty() && empty.visibility == View.VISIBLE && "Tea cup" !in AppHost.texts(lists) }
        assertTrue(server.state.backInStock.subscriptions.isEmpty())
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(lists.getString(R.string.back_in_stock_management_page_remove_success), ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.texts(lists).toString(), "Tea cup" !in AppHost.texts(lists))
    }

    @Test
    fun aListThatCannotBeLoadedShowsTheEmptyView() {
        server.state.backInStock.subscriptions += subscription(42, 1)
        AppHost.logIn()
        // Closing the server before the tab is chosen makes the list request fail.
        val lists = openBackInStockList { server.close() }
        val empty = AppHost.find(lists, TorlanixEmptyView::class.java)!!
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(AppHost.texts(lists).toString(), "Tea cup" !in AppHost.texts(lists))
    }

    @Test
    fun aRemovalTheShopRefusesKeepsTheRowAndAsksToTryAgain() {
        server.state.backInStock.subscriptions += subscription(42, 1)
        AppHost.logIn()
        val lists: Activity = openBackInStockList()
        waitFor { "Tea cup" in AppHost.texts(lists) }
        // Emptying the server's list after the row is shown means the delete names a subscription
        // the server no longer has.
        server.state.backInStock.subscriptions.clear()
        AppHost.find(lists, TextView::class.java) { it.id == R.id.product_card_delete_icon }!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == lists.getString(R.string.retry_message) }
        assertEquals(lists.getString(R.string.retry_message), ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.texts(lists).toString(), "Tea cup" in AppHost.texts(lists))
    }

    /**
     * Depth-first search of the view tree for a Button whose text equals label. A child subtree
     * without a match throws, and runCatching turns that into null so the search moves on to the
     * next child.
     */
    private fun button(view: View, label: String): Button =
        if (view is Button && view.text == label) view
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull {
            runCatching { button((view as android.view.ViewGroup).getChildAt(it), label) }.getOrNull()
        } ?: throw AssertionError("no button $label")

    /** Opens the SKU dialog of the sold-out Tea cup's page, picks Blue and asks for its alert. */
    private fun openAlert(): FragmentActivity {
        AppHost.logIn()
        // Opens the product page by browsing the Kitchen category to Tea cup.
        val page = FromStart.productPage("Kitchen", "Tea cup") as FragmentActivity
        // The add-to-cart button is disabled on a sold-out page; its options row opens the SKU dialog.
        waitFor { AppHost.find(page, TextView::class.java) { it.id == R.id.viewholder_product_options_bar_title_textview } != null }
        (AppHost.find(page, TextView::class.java) { it.id == R.id.viewholder_product_options_bar_title_textview }!!.parent as View).performClick()
        // Lets the click's navigation settle before the SKU dialog is looked up by its tag.
        AppHost.follow(page)
        val sku = page.supportFragmentManager.findFragmentByTag("SkuFragment") as ProductSKUDialogFragment
        // Blue is SKU 2, the SKU the subscribe test expects to find on the server.
        button(sku.requireView(), "Blue").performClick()
        // Clicks the SKU dialog's add-to-cart title, which on this sold-out page leads to the
        // back-in-stock alert that the next line waits for.
        sku.requireView().requireViewById<View>(R.id.layout_product_sku_addcart_title).performClick()
        waitFor { AppHost.fragments(page).any { it is BackInStockAlertDialogFragment } }
        return page
    }

    @Test
    fun aSoldOutPagesSkuDialogSubscribesToTheChosenSku() {
        val page = openAlert()
        val alert = AppHost.fragments(page).filterIsInstance<BackInStockAlertDialogFragment>().single()
        // Finds the alert's subscribe button by its localized label and taps it.
        button(alert.requireView(), page.getString(R.string.back_in_stock_alert_subscribe)).performClick()
        waitFor { server.state.backInStock.subscriptions.isNotEmpty() }
        val made = server.state.backInStock.subscriptions.single()
        // The new row must name page 42 and SKU 2 (Blue). Values go through Number, so any numeric
        // type the server stored compares equal to the Int list.
        assertEquals(listOf(42, 2), listOf((made["SalePageId"] as Number).toInt(), (made["SaleProductSKUId"] as Number).toInt()))
    }

    @Test
    fun aRecreatedAlertWithoutItsSubscriptionCloses() {
        val page = openAlert()
        // After the activity is recreated, no fragment may be a back-in-stock alert, so the
        // restored dialog must have closed itself.
        val recreated = AppHost.follow(AppHost.recreate(page))
        assertTrue(AppHost.fragments(recreated).none { it is BackInStockAlertDialogFragment })
    }
}
