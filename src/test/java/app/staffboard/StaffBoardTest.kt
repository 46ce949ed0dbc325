/*
 * Exercises the staff board list and a work's detail page against a ShopServer whose `staffBoard`
 * state holds works, filters and a `hasBoard` flag. Before each test the app is pointed at the
 * server, the router is given the application, and the home page gets a StaffBoard module; tapping
 * that module's "All styles" text opens the board. Works are maps built by `work`, optionally
 * extended with a brand or with products. The tests check screen texts, the server's recorded call
 * names, item counts, and cart counts on both the server and ShoppingCartCountHelper. Some tests
 * change server state after the board has opened, so only the detail request sees the change.
 */
package app.staffboard

import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.sku.ProductSKUDialogFragment
import com.torlanix.staffboarddetail.ui.RelatedWorkViewPager
import com.torlanix.views.TorlanixEmptyView
import ixrorix.ui.IxroRixProductCardView
import app.view.helper.ShoppingCartCountHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The staff board: the home's staff board module opens the board's works, and a work opens its detail. */
@RunWith(RobolectricTestRunner::class)
class StaffBoardTest {
    /**
     * Created anew for each test, because JUnit makes one instance per test method.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        // Robolectric makes a new application for each test, so the router's context is reset to
        // the current one each time.
        NyRouterCore.context = AppHost.app
        // The module's "Text" is the label that `openBoard` taps.
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "StaffBoard", "Title" to "Staff picks", "Text" to "All styles")))
    }

    @After
    fun stopServer() = server.close()

    /**
     * `primaryId` comes from the staff name, so two works by the same person share "staff-Amy".
     * Each work has one image, with a protocol-relative address such as "//img/w1.png".
     */
    private fun work(id: String, staff: String, brand: String, height: String) = mapOf(
        "workId" to id, "primaryId" to "staff-$staff", "primaryTitle" to staff, "secondaryTitle" to brand, "information" to height,
        "hasVideoContent" to false, "contents" to listOf(mapOf("contentType" to "IMAGE", "resizeImage" to mapOf("origin" to "//img/$id.png"))))

    /**
     * `launch` settles the home screen for 1500 ms before the module text is searched for.
     */
    private fun openBoard() = AppHost.launch().let { main ->
        AppHost.find(main, TextView::class.java) { it.text == "All styles" }!!.performClick()
        AppHost.followStarted()
    }

    @Test
    fun homeModuleOpensTheBoardsWorks() {
        server.state.staffBoard.works += work("w1", "Amy", "Linen Co", "160cm")
        server.state.staffBoard.works += work("w2", "Ben", "Denim Lab", "178cm")
        val texts = AppHost.texts(openBoard())
        assertTrue(texts.toString(), texts.containsAll(listOf("Amy", "Linen Co", "160cm", "Ben", "Denim Lab", "178cm")))
        // `server.calls()` lists the requests the server received; the first page comes through
        // the filter call.
        assertTrue("Android_getIxroRixAndFilter" in server.calls())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        (1..25).forEach { server.state.staffBoard.works += work("w$it", "Staff $it", "Brand", "165cm") }
        val board = openBoard()
        val list = AppHost.find(board, RecyclerView::class.java)!!
        assertEquals(20, list.adapter!!.itemCount)
        // Scrolling far past the end reaches the last item, which triggers the next page's
        // request; `follow` then lets it load.
        list.scrollBy(0, 100000)
        AppHost.follow(board)
        assertEquals(25, list.adapter!!.itemCount)
        // The second page brought 5 works, fewer than a full page, so the list ends with the "no
        // more data" toast.
        assertEquals(board.getString(R.string.search_no_more_data), ShadowToast.getTextOfLatestToast())
        assertTrue("Android_getIxroRixList" in server.calls())
    }

    @Test
    fun shopWithoutABoardShowsTheEmptyView() {
        // With no board, the list should show only the empty view.
        server.state.staffBoard.hasBoard = false
        val board = openBoard()
        assertEquals(android.view.View.VISIBLE, AppHost.find(board, TorlanixEmptyView::class.java)!!.visibility)
        assertFalse(AppHost.texts(board).toString(), "Amy" in AppHost.texts(board))
    }

    private fun chooseBrand(board: android.app.Activity, brand: String) {
        // This button opens the brand filter's choices.
        board.requireViewById<Button>(R.id.ixrorix_third).performClick()
        // The text is trimmed before comparing. `isShown` skips radio buttons with the same text
        // that are not on screen.
        AppHost.find(board, RadioButton::class.java) { it.text.trim() == brand && it.isShown }!!.performClick()
        AppHost.follow(board)
    }

    @Test
    fun aBrandChosenInTheListsFilterKeepsItsWorksAndAllBrandsShowsAllAgain() {
        // Filter slot 2 gets a brand filter. Its "All brands" entry has an empty value, which is
        // how choosing it removes the filter.
        server.state.staffBoard.filters[2] = mapOf("key" to "brand", "data" to listOf(
            mapOf("value" to "", "type" to "brand", "displayValue" to "All brands"),
            mapOf("value" to "Linen Co", "type" to "brand", "displayValue" to "Linen Co")))
        // `+` returns a copy of the work map with a "brand" key added, which the filter matches
        // against.
        server.state.staffBoard.works += work("w1", "Amy", "Linen Co", "160cm") + ("brand" to "Linen Co")
        server.state.staffBoard.works += work("w2", "Ben", "Denim Lab", "178cm") + ("brand" to "Denim Lab")
        val board = openBoard()
        val brandButton = board.requireViewById<Button>(R.id.ixrorix_third)
        assertEquals("All brands", brandButton.text.toString())
        chooseBrand(board, "Linen Co")
        val texts = AppHost.texts(board)
        assertTrue(texts.toString(), "Amy" in texts)
        assertFalse(texts.toString(), "Ben" in texts)
        // The button's label follows the brand that was chosen.
        assertEquals("Linen Co", brandButton.text.toString())
        chooseBrand(board, "All brands")
        assertTrue(AppHost.texts(board).toString(), AppHost.texts(board).containsAll(listOf("Amy", "Ben")))
    }

    /**
     * `skuId` is the sale page id times 10 (11 → 110), matching the SaleProductSKUId of the pages
     * in `addFromTheCard`.
     */
    private fun product(salePageId: Int, name: String, brand: String, soldOut: Boolean = false) = mapOf("info" to mapOf(
        "salePageId" to salePageId, "skuId" to salePageId * 10, "name" to name, "imageUrl" to "//img/p$salePageId.png",
        "price" to 590.0, "suggestPrice" to 790.0, "isSoldOut" to soldOut, "isComingSoon" to false, "skuText" to "White / M",
        "labelName" to brand, "soldOutActionType" to "NoRestock"))

    private fun openWork(board: android.app.Activity, index: Int): android.app.Activity {
        // `getChildAt` counts laid-out children, so index 0 is the first work on screen.
        AppHost.find(board, RecyclerView::class.java)!!.getChildAt(index).performClick()
        return AppHost.followStarted()
    }

    @Test
    fun aWorkOpensItsDetailWithItsProductsAndTheStaffsOtherWorks() {
        // Of the three products, only the first two have full data; the third has only an id and a
        // name.
        server.state.staffBoard.works += work("w1", "Amy", "Linen Co", "160cm") + ("products" to listOf(
            product(11, "Linen shirt", "Linen Co"), product(12, "Wide pants", "Denim Lab", soldOut = true),
            mapOf("info" to mapOf("salePageId" to 13, "name" to "No SKU"))))
        // w2 is also by Amy, which makes it the one related work; Ben's w3 is not counted.
        server.state.staffBoard.works += work("w2", "Amy", "Denim Lab", "160cm")
        server.state.staffBoard.works += work("w3", "Ben", "Denim Lab", "178cm")
        val detail = openWork(openBoard(), 0)
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf(detail.getString(R.string.staff_board_detail_title),
            "Linen Co", "Linen shirt", "White / M", "Wide pants", detail.getString(R.string.salepage_sold_out_no_restock),
            detail.getString(R.string.staff_board_detail_related_works))))
        assertFalse("a product without a SKU is left out", "No SKU" in texts)
        assertFalse(detail.getString(R.string.staff_board_detail_no_item) in texts)
        // Only w2 counts: w1 is the work being shown, and w3 belongs to another staff member.
        assertEquals(1, AppHost.find(detail, RelatedWorkViewPager::class.java)!!.adapter!!.count)
        assertTrue("Android_getIxroRixDetail" in server.calls())

        AppHost.find(detail, IxroRixProductCardView::class.java)!!.performClick()
        // The product page's intent is taken from the queue but not started; only its class is
        // checked.
        val page = shadowOf(AppHost.app).nextStartedActivity!!
        assertEquals(ProductPageActivity::class.java.name, page.component!!.className)
    }

    @Test
    fun aWorkWithoutProductsOrOtherWorksSaysSo() {
        server.state.staffBoard.works += work("w1", "Amy", "Linen Co", "160cm")
        val board = openBoard()
        // Set after the board has loaded, so only the detail request sees "no board", and the
        // detail should show neither products nor related works.
        server.state.staffBoard.hasBoard = false
        val detail = openWork(board, 0)
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), detail.getString(R.string.staff_board_detail_no_item) in texts)
        assertFalse(texts.toString(), detail.getString(R.string.staff_board_detail_related_works) in texts)
    }

    @Test
    fun aWorkTheServerNoLongerHasShowsTheEmptyView() {
        server.state.staffBoard.works += work("w1", "Amy", "Linen Co", "160cm")
        val board = openBoard()
        // Emptied after the board opens, so the detail request finds no work and the detail page
        // should show the empty view.
        server.state.staffBoard.works.clear()
        val detail = openWork(board, 0)
        assertEquals(android.view.View.VISIBLE, AppHost.find(detail, TorlanixEmptyView::class.java)!!.visibility)
    }

    /** The detail page of a work whose one product is sale page [salePageId], its add-to-cart button tapped. */
    private fun addFromTheCard(salePageId: Int, page: Map<String, Any>): android.app.Activity {
        // The sale page and the card's product share the id, so adding from the card requests this
        // page.
        server.state.salePages[salePageId] = page
        // The work's one product is built by `product`, so its SKU id is 10 times [salePageId].
        server.state.staffBoard.works += work("w1", "Amy", "Linen Co", "160cm") + ("products" to listOf(product(salePageId, "Linen shirt", "Linen Co")))
        val detail = openWork(openBoard(), 0)
        // Only the first card on the page is tapped, which is the work's only product.
        AppHost.find(detail, IxroRixProductCardView::class.java)!!.addToShoppingCartButton.performClick()
        // Waits until the add-to-cart request and its toast or dialog have settled.
        AppHost.follow(detail)
        return detail
    }

    @Test
    fun aCardsAddToCartButtonPutsAProductWithoutSkusInTheCart() {
        val detail = addFromTheCard(11, mapOf("Id" to 11, "Title" to "Linen shirt", "Price" to 590, "StatusDef" to "Normal", "HasSKU" to false,
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 110, "PropertyNameSet" to "", "SellingQty" to 5))))
        assertEquals(1, server.state.cartItemCount)
        // The app's cart counter must also show one item, not only the server.
        assertEquals(1, ShoppingCartCountHelper.itemCount.value)
        assertEquals(detail.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardsAddToCartButtonShowsTheShopsAnswerWhenTheCartRefuses() {
        addFromTheCard(11, mapOf("Id" to 11, "Title" to "Linen shirt", "Price" to 590, "StatusDef" to "Normal", "HasSKU" to false,
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 110, "PropertyNameSet" to "", "SellingQty" to 0))))
        assertEquals(0, server.state.cartItemCount)
        assertEquals("only 0 left", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardsAddToCartButtonTellsWhenTheProductHasNoSkuToAdd() {
        val detail = addFromTheCard(11, mapOf("Id" to 11, "Title" to "Linen shirt", "Price" to 590, "StatusDef" to "Normal", "HasSKU" to false,
            "SKUPropertySetList" to emptyList<Any>()))
        assertEquals(0, server.state.cartItemCount)
        assertEquals(detail.getString(R.string.data_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardsAddToCartButtonAsksForTheSkuOfAProductWithSkus() {
        // HasSKU true makes the card ask for a SKU in a dialog fragment tagged "SkuFragment"
        // instead of adding directly, so the cart stays empty.
        val detail = addFromTheCard(11, mapOf("Id" to 11, "Title" to "Linen shirt", "Price" to 590, "StatusDef" to "Normal", "HasSKU" to true,
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 110, "PropertyNameSet" to "White", "SellingQty" to 5))))
        assertTrue((detail as androidx.appcompat.app.AppCompatActivity).supportFragmentManager.findFragmentByTag("SkuFragment") is ProductSKUDialogFragment)
        assertEquals(0, server.state.cartItemCount)
    }
}
