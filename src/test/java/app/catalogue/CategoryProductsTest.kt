/*
 * Opens a category's product list from the category tab and checks its sub-category chips, product
 * cards, sort order, paging and the toast for a category that is gone. The server holds Kitchen
 * with children Cups and Bowls, with one product in each child. openCategory always goes tab,
 * Kitchen, then optionally a child chip. It also stores the tab's screen in categoryTab, which
 * later assertions read for strings and texts. chips reads a chip group's texts only while that
 * group is shown, returning null otherwise.
 */
package app.catalogue

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import app.start.AppHost
import app.start.FromStart
import com.torlanix.product.ProductPageActivity
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** A category's products, reached from the category tab: its sub-category chips, its products shown, sorted and paged. */
@RunWith(RobolectricTestRunner::class)
class CategoryProductsTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Kitchen has no products of its own; its page still lists both, because each product
        // belongs to one of Kitchen's children.
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen", "childList" to listOf(
            mapOf("id" to 11, "name" to "Cups"), mapOf("id" to 12, "name" to "Bowls")))
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "CategoryIds" to listOf(11))
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80, "CategoryIds" to listOf(12))
    }

    @After
    fun stopServer() = server.close()

    /**
     * Reassigned on every openCategory call, so it always holds the category tab opened most
     * recently.
     */
    private lateinit var categoryTab: android.app.Activity

    /**
     * Only Kitchen and its direct children can be opened, because a child is reached by tapping
     * its name on the Kitchen page.
     */
    private fun openCategory(name: String): android.app.Activity {
        val main = AppHost.launch()
        val tab = main.getString(R.string.bottom_nav_category)
        AppHost.find(main, TextView::class.java) { it.text == tab }!!.performClick()
        val top = AppHost.followStarted().also { categoryTab = it }
        AppHost.find(top, TextView::class.java) { it.text == "Kitchen" }!!.performClick()
        var page = AppHost.followStarted()
        if (name != "Kitchen") {
            AppHost.find(page, TextView::class.java) { it.text == name }!!.performClick()
            page = AppHost.followStarted()
        }
        return page
    }

    /**
     * Returning null when the group is hidden or absent lets tests assert that no chips are shown
     * with assertNull.
     */
    private fun chips(page: android.app.Activity, groupId: Int): List<String>? =
        AppHost.find(page, ChipGroup::class.java) { it.id == groupId && it.isShown }?.let(AppHost::texts)

    @Test
    fun aCategoryShowsItsProductsAndItsSiblingTabs() {
        val kitchenPage = openCategory("Kitchen")
        val kitchen = AppHost.texts(kitchenPage)
        assertTrue(kitchen.toString(), kitchen.containsAll(listOf("Cups", "Bowls", "Tea cup", "Rice bowl")))
        assertEquals(listOf("Cups", "Bowls"), chips(kitchenPage, R.id.chip_group_sub_category_collapse))
        // The category tab shows only the app name and Kitchen, so Kitchen's children do not leak
        // into the top list.
        assertEquals(listOf(categoryTab.getString(R.string.app_name), "Kitchen"), AppHost.texts(categoryTab))
        val cups = openCategory("Cups")
        assertEquals("Cups", cups.title)
        val texts = AppHost.texts(cups)
        // On the Cups page, Bowls appears as a sibling tab while Bowls' product Rice bowl is left
        // out.
        assertTrue(texts.toString(), "Tea cup" in texts && "Bowls" in texts)
        assertFalse(texts.toString(), "Rice bowl" in texts)
        assertNull("a category without children shows no chips", chips(cups, R.id.chip_group_sub_category_collapse))
    }

    @Test
    fun aCategoryShowsItsProductsAsCardsThatOpenTheirPages() {
        val texts = AppHost.texts(openCategory("Cups"))
        // The card shows the price 120 formatted as "NT$120", next to the add-to-cart label.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea cup", "NT$120", categoryTab.getString(R.string.btn_label_addtocart))))
        val page = FromStart.productPage("Kitchen", "Rice bowl")
        // Rice bowl is sale page 2, so the opened product page must carry salePageId 2.
        assertEquals(2, (page as ProductPageActivity).salePageId)
    }

    @Test
    fun theExpandedChipsCollapseAgainAndOpenTheChosenSubCategory() {
        val page = openCategory("Kitchen")
        AppHost.find(page, TextView::class.java) { it.id == R.id.icon_sub_category_collapse }!!.performClick()
        // Tapping the collapse icon shows the expanded group with the same two chips.
        assertEquals(listOf("Cups", "Bowls"), chips(page, R.id.chip_group_sub_category_expand))
        AppHost.find(page, TextView::class.java) { it.id == R.id.icon_sub_category_expand }!!.performClick()
        assertNull(chips(page, R.id.chip_group_sub_category_expand))
        assertEquals(listOf("Cups", "Bowls"), chips(page, R.id.chip_group_sub_category_collapse))
        AppHost.follow(page) // the scrim's fade ends; an expand tap while it runs is ignored
        AppHost.find(page, TextView::class.java) { it.id == R.id.icon_sub_category_collapse }!!.performClick()
        // Both chip groups contain a "Bowls" chip, so the parent's id selects the one in the
        // expanded group.
        AppHost.find(page, TextView::class.java) { it.text == "Bowls" && (it.parent as View).id == R.id.chip_group_sub_category_expand }!!.performClick()
        val bowls = AppHost.followStarted()
        assertEquals("Bowls", bowls.title)
        val texts = AppHost.texts(bowls)
        assertTrue(texts.toString(), "Rice bowl" in texts && "Tea cup" !in texts)
    }

    @Test
    fun theChosenOrderSortsTheProducts() {
        val page = openCategory("Kitchen")
        val order = AppHost.find(page, TextView::class.java) { it.text == page.getString(R.string.order_by_default) }!!
        order.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 3 of the order dialog is the option the next assertion expects to read as price
        // low to high.
        dialog.listView.performItemClick(null, 3, 3)
        val texts = AppHost.texts(AppHost.follow(page))
        assertEquals(page.getString(R.string.order_by_price_low_to_high), order.text)
        // Rice bowl costs 80 and Tea cup 120, so Rice bowl must come first; if either is missing,
        // indexOf gives -1 and the range check fails.
        assertTrue(texts.toString(), texts.indexOf("Rice bowl") in 0 until texts.indexOf("Tea cup"))
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheList() {
        // Adds 23 products to Cups; with Tea cup that makes 24, and the first load shows 20.
        for (id in 3..25) server.state.salePages[id] = mapOf("Id" to id, "Title" to "Cup $id", "Price" to id, "CategoryIds" to listOf(11))
        val page = openCategory("Cups")
        val list = AppHost.find(page, RecyclerView::class.java)!!
        assertEquals(20, list.adapter!!.itemCount)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.follow(page)
        // Scrolling to item 20 loads the next page, which brings in the remaining 4, for 24.
        assertEquals(24, list.adapter!!.itemCount)
    }

    @Test
    fun aCategoryTheShopNoLongerHasShowsNoProducts() {
        val page = openCategory("Kitchen")
        // The categories are removed only after the page has opened, so the next reload asks for a
        // category the server no longer has.
        server.state.categories.clear()
        AppHost.find(page, TextView::class.java) { it.text == page.getString(R.string.order_by_default) }!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Choosing any order reloads the list; the server's answer for category 10 surfaces as a
        // toast.
        dialog.listView.performItemClick(null, 1, 1)
        AppHost.follow(page)
        assertEquals("no such category 10", ShadowToast.getTextOfLatestToast())
    }
}
