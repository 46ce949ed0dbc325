/*
 * Checks the Compose store stock query screen and its result screen for a product with SKUs 7
 * (Red) and 8 (Blue). Screens open either from the app's start through FromStart.productPage or
 * directly through Router with a route key and argument bundle. Its own helpers drive Compose:
 * nodes lays out every Compose view and walks their semantics trees, texts polls nodes until a
 * predicate holds, click taps the nearest clickable ancestor of a text. Outcomes are read from
 * started intents, dialogs and toasts.
 */
package app.store

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.router.generated.StoreStockQueryResultRoute
import app.router.generated.StoreStockQueryRoute
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.base.router.args.StoreStockQueryFragmentArg
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.time.Duration

/** The store stock query of a product with two SKUs: the product page's row opens it (the checks of its rules open it by that row's route). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class StoreStockQueryTest {
    private val server = ShopServer.start()
    /**
     * Mirrors sale page 42 seeded in openFromStart with the same SKU ids; used only by open, which
     * hands it in the route argument instead of loading a product page.
     */
    private val teaCup = SalePageWrapper(Data(salePageId = 42, title = "Tea cup", hasSKU = true,
        skuPropertySetList = listOf(SKUPropertySet(7, "Red"), SKUPropertySet(8, "Blue"))))

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        // Set before any test calls Router, which every direct open here relies on.
        NyRouterCore.context = AppHost.app
        server.state.storeStock.cities += mapOf("CityId" to 1, "CityName" to "Taipei", "AreaList" to listOf(mapOf("AreaId" to 11, "AreaName" to "Daan")))
        // Tainan has an empty AreaList, so only Taipei's area Daan (11) can be chosen.
        server.state.storeStock.cities += mapOf("CityId" to 2, "CityName" to "Tainan", "AreaList" to emptyList<Any>())
    }

    @After
    fun stopServer() = server.close()

    private fun open(): Activity {
        // Goes straight to the query route with teaCup in the bundle; the activity that follows is
        // the query screen.
        Router.build(StoreStockQueryRoute.key, StoreStockQueryFragmentArg(teaCup).toBundle()).navigate(AppHost.app, null)
        return AppHost.followStarted()
    }

    /** From the program's start: the category tab, the product's card, then the product page's store stock row. */
    private fun openFromStart(): Activity {
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen")
        // Category 10 holds product 42 with SKU ids 7 and 8, the same as teaCup, so both ways in
        // query the same ids.
        server.state.salePages[42] = mapOf("Id" to 42, "Title" to "Tea cup", "Price" to 120, "CategoryIds" to listOf(10), "HasSKU" to true,
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 7, "PropertyNameSet" to "Red", "SellingQty" to 3),
                mapOf("SaleProductSKUId" to 8, "PropertyNameSet" to "Blue", "SellingQty" to 3)))
        val product = FromStart.productPage("Kitchen", "Tea cup")
        // The product page fills its rows after it starts, so it is followed until the store stock
        // row shows before that row is tapped.
        AppHost.follow(product) { AppHost.find(it, TextView::class.java) { v -> v.text == "Store stock query title" } != null }
        FromStart.tap(product, "Store stock query title")
        return AppHost.followStarted()
    }

    @Test
    fun chosenSkuCityAndAreaOpenTheirStockResult() {
        val page = openFromStart()
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Tea cup", "Red", "Blue", "Store stock select city placeholder")))
        click(page, "Store stock select city placeholder")
        // The city placeholder opens the district sheet; the wait lasts until both seeded cities
        // are listed.
        texts(page) { it.containsAll(listOf("Taipei", "Tainan")) }.let { assertTrue(it.toString(), it.containsAll(listOf("Taipei", "Tainan"))) }
        click(page, "Taipei")
        // After Taipei is chosen it shows in two nodes, so the wait is for a count of 2, not for
        // its mere presence.
        assertEquals(2, texts(page) { t -> t.count { it == "Taipei" } == 2 }.count { it == "Taipei" })
        click(page, "Store stock select area placeholder")
        click(page, "Daan")
        assertEquals(2, texts(page) { t -> t.count { it == "Daan" } == 2 }.count { it == "Daan" })
        click(page, "Red")
        assertTrue("Tea cup Red" in texts(page) { "Tea cup Red" in it })
        click(page, "Store stock query title")
        val result = shadowOf(AppHost.app).nextStartedActivity!!
        // The arguments may sit in a targetArguments bundle extra or directly in the extras;
        // either is read.
        val args = result.getBundleExtra("targetArguments") ?: result.extras!!
        // 7 is Red's SKU id, 1 Taipei and 11 Daan: the three choices made above, traced into the
        // started intent.
        assertEquals(7L, args.getLong("skuId"))
        assertEquals(1, args.getInt("cityId"))
        assertEquals(11, args.getInt("areaId"))
    }

    @Test
    fun theResultListsTheAreasStoresStockAndATappedStoreOpensItsDetail() {
        // Stores 5 (Taipei, Daan) and 6 (Tainan, area 21), with SKU 7's stock keyed by store id; a
        // query for city 1 and area 11 must list only store 5.
        server.state.storeStock.stores += mapOf("StoreId" to 5, "StoreName" to "Daan store", "CityId" to 1, "AreaId" to 11)
        server.state.storeStock.stores += mapOf("StoreId" to 6, "StoreName" to "Tainan store", "CityId" to 2, "AreaId" to 21)
        server.state.storeStock.stock[7L] = mapOf(5 to "In stock", 6 to "Few left")
        // The location entry the store detail loads for store 5.
        server.state.locations.stores += mapOf("Id" to 5, "Name" to "Daan store", "Address" to "1 Fuxing Road")
        val result = openResult(StoreStockQueryResultFragmentArg(7, 1, 11))
        val shown = texts(result) { "Daan store" in it }
        assertTrue(shown.toString(), "Daan store" in shown && "In stock" in shown && "Tainan store" !in shown)
        click(result, "Daan store")
        val detail = AppHost.followStarted { "1 Fuxing Road" in AppHost.texts(it) }
        assertTrue(AppHost.texts(detail).toString(), "1 Fuxing Road" in AppHost.texts(detail))
    }

    @Test
    fun aStoreTheShopNoLongerListsShowsTheDetailsLoadErrorAndRefreshLoadsItOnceBack() {
        // Store 5 is in the stock answer but has no location entry, so opening its detail must
        // fail.
        server.state.storeStock.stores += mapOf("StoreId" to 5, "StoreName" to "Daan store", "CityId" to 1, "AreaId" to 11)
        server.state.storeStock.stock[7L] = mapOf(5 to "In stock")
        val result = openResult(StoreStockQueryResultFragmentArg(7, 1, 11))
        texts(result) { "Daan store" in it }
        click(result, "Daan store")
        val detail = AppHost.followStarted()
        // The step calls nodes, so every try lays out the screen and idles the main looper before
        // the dialog is checked again.
        AppHost.waitUntil({ nodes(detail) }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppHost.dialogTexts().toString(), "O2olocation detail api error" in AppHost.dialogTexts())
        // Added after the error shows and before the positive button is pressed, so the reload
        // that button starts finds the store.
        server.state.locations.stores += mapOf("Id" to 5, "Name" to "Daan store", "Address" to "1 Fuxing Road")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitUntil({ nodes(detail) }) { "1 Fuxing Road" in AppHost.texts(detail) }
        assertTrue(AppHost.texts(detail).toString(), "1 Fuxing Road" in AppHost.texts(detail))
    }

    @Test
    fun aStockQueryThatFailsSaysTheSystemIsBusyAndItsButtonLeaves() {
        server.close()
        // A null area queries the whole city; with the server closed the query must fail.
        val result = openResult(StoreStockQueryResultFragmentArg(7, 1, null))
        AppHost.waitUntil({ nodes(result) }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppHost.dialogTexts().toString(), "Alert system busy" in AppHost.dialogTexts())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the dialog button posted, so the finish has happened before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result.isFinishing)
    }

    /**
     * Same as open, but for the result route, whose argument builds its own bundle.
     */
    private fun openResult(arg: StoreStockQueryResultFragmentArg): Activity {
        Router.build(StoreStockQueryResultRoute.key, arg.build()).navigate(AppHost.app, null)
        return AppHost.followStarted()
    }

    @Test
    fun queryWithoutSkuOrCityAsksForThem() {
        val page = open()
        // No SKU chosen yet: the query button only toasts.
        assertEquals("Please choose a Product spec first", toastAfter(page) { click(page, "Store stock query title") })
        click(page, "Blue")
        // With Blue chosen but no city, both the query and the area picker toast the city
        // placeholder text.
        assertEquals("Store stock select city placeholder", toastAfter(page) { click(page, "Store stock query title") })
        assertEquals("Store stock select city placeholder", toastAfter(page) { click(page, "Store stock select area placeholder") })
    }

    @Test
    fun unreachableShopSaysTheSystemIsBusy() {
        server.close()
        // The page does not exist yet when open runs, so null makes toastAfter only idle the main
        // looper while waiting.
        assertEquals("Alert system busy", toastAfter(null) { open() })
    }

    /** The toast that [action] leads to, once it shows: the screen may still be loading off the main thread. */
    private fun toastAfter(page: Activity?, action: () -> Unit): String? {
        // Counted before the action, so only a newly shown toast ends the wait; the newest toast's
        // text is returned.
        val before = ShadowToast.shownToastCount()
        action()
        AppHost.waitUntil({ if (page != null) nodes(page) else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }) {
            ShadowToast.shownToastCount() != before
        }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The texts of the screen's Compose nodes, the district sheet's among them, once [test] accepts them. */
    private fun texts(activity: Activity, test: (List<String>) -> Boolean = { true }): List<String> {
        var texts = emptyList<String>()
        // The step is empty because nodes inside the test already lays out and idles. Unlike a
        // plain text read, empty joined texts are kept; the last list read is returned once the
        // test passes.
        AppHost.waitUntil(step = {}) { test(nodes(activity).mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }.also { texts = it }) }
        return texts
    }

    /** Clicks the first node whose text is [text], or the clickable node holding it, and lets the screen settle. */
    private fun click(activity: Activity, text: String) {
        // Waits for the text first, so the first call below does not throw on a screen that is
        // still loading.
        texts(activity) { text in it }
        val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        // Climbs parents to the first node with OnClick, whether or not it is also marked
        // Disabled.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Lays out and idles once more, so the click's effects are in place before the caller
        // reads the screen.
        nodes(activity)
    }

    /** The semantics nodes of the screen's Compose views, after they have measured and laid out their latest state. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Roots are gathered once per call, before the layout rounds; a Compose view added during
        // those rounds is first walked on the next call.
        val roots = mutableListOf<ViewRootForTest>()
        fun find(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        // Five rounds of a layout request, 200 ms of main-looper time and a 20 ms real sleep:
        // idling runs posted work and layouts, the sleep leaves background threads time to post
        // their results, about 1 s of looper time in all.
        repeat(5) {
            roots.forEach { it.view.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // Unmerged trees keep a text inside a clickable row as its own node, which click depends
        // on when it walks up to the row.
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
