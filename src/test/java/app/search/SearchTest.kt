/*
 * Drives the search page and the result page it opens against a ShopServer seeded in setUp. The
 * seed holds two hot keywords, four sale pages (three titled with "tea", three tagged with a
 * colour) and a colour tag group. Tests reach the search page through the router or the home
 * search bar, submit a query through its SearchView, then tap sort, filter or add-to-cart controls
 * and read the page's and dialogs' texts. Setting the server's shopId to 99 is how two tests make
 * the shop's answers fail. The paging tests add pages so the first page of results is full.
 */
package app.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import com.torlanix.productcard.view.ProductCardGridView
import defaultroute.CatalogueRoutes
import listitem.ListItemAdapter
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import shopserver.ShopServer

/** The search page (hot keywords, recent searches) and the result page it opens: listed, sorted, filtered and paged. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // The factory of the pages' AndroidViewModels is kept across tests with the first test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        // The order here is the order the popular list must show.
        server.state.searchTerms += listOf("tea cup", "tea pot")
        // Rice bowl, the only title without "tea", is the control that a "tea" search must never
        // list.
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "TagKeys" to listOf("colour:red"))
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Tea pot", "Price" to 480, "TagKeys" to listOf("colour:blue"))
        server.state.salePages[3] = mapOf("Id" to 3, "Title" to "Green tea", "Price" to 90, "TagKeys" to listOf("colour:red"))
        server.state.salePages[4] = mapOf("Id" to 4, "Title" to "Rice bowl", "Price" to 80)
        // The group and key ids match the "colour:red" and "colour:blue" TagKeys on the seeded
        // pages.
        server.state.search.productTagGroups += mapOf("groupId" to "colour", "groupDisplayName" to "Colour",
            "keys" to listOf(mapOf("keyId" to "red", "keyDisplayName" to "Red"), mapOf("keyId" to "blue", "keyDisplayName" to "Blue")))
    }

    @After
    fun stopServer() = server.close()

    private fun openSearchPage(): Activity {
        Router.build(CatalogueRoutes.searchPage).navigate(AppHost.app, null)
        return AppHost.followStarted()
    }

    /** Submits [keyword] on the search page and follows to the result page it opens. */
    private fun submit(page: Activity, keyword: String): Activity {
        // Passing true submits the query as well as setting it, which is what opens the result
        // page.
        AppHost.find(page, SearchView::class.java)!!.setQuery(keyword, true)
        return AppHost.follow(page)
    }

    private fun tap(activity: Activity, text: String) = AppHost.find(activity, TextView::class.java) { it.text == text }!!.performClick()

    /**
     * Idles the main looper first so a pending dialog is showing. It then searches the latest
     * dialog's views depth first for an exact text, and the !! fails the test when none has it.
     */
    private fun dialogView(text: String): View {
        fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        return find(ShadowDialog.getLatestDialog().window!!.decorView)!!
    }

    @Test
    fun searchFromTheHomesSearchBarListsTheProductsMatchingTheKeyword() {
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "SearchBar", "Hint" to "Search the shop")))
        (AppHost.find(AppHost.launch(), TextView::class.java) { it.text == "Search the shop" }!!.parent as View).performClick()
        val page = AppHost.followStarted()
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("Popular searches", "tea cup", "tea pot")))
        val texts = AppHost.texts(submit(page, "tea"))
        // "3 products" counts Tea cup, Tea pot and Green tea.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea cup", "Tea pot", "Green tea", "3 products")))
        assertFalse(texts.toString(), "Rice bowl" in texts)
    }

    @Test
    fun searchPageKeepsTheSearchesMadeAboveTheHotKeywords() {
        val page = openSearchPage()
        assertFalse(AppHost.texts(page).toString(), "Recent searches" in AppHost.texts(page))
        submit(page, "rice bowl")
        // takeLast(5) reads only the bottom of the page, where recent searches must sit above the
        // popular ones.
        assertEquals(listOf("Recent searches", "rice bowl", "Popular searches", "tea cup", "tea pot"), AppHost.texts(openSearchPage()).takeLast(5))
    }

    @Test
    fun searchPageLeavesOutTheHotKeywordsWhenTheServerFailsThem() {
        // The change comes before the page opens, so the hot keyword request fails.
        server.state.shopId = 99
        val texts = AppHost.texts(openSearchPage())
        assertFalse(texts.toString(), "Popular searches" in texts)
        assertFalse(texts.toString(), "tea cup" in texts)
    }

    @Test
    fun theChosenSortOrdersTheResults() {
        val result = submit(openSearchPage(), "tea")
        // The sort button shows the current order's label, default at first, and tapping it opens
        // the choice dialog.
        tap(result, result.getString(R.string.order_by_default))
        dialogView(result.getString(R.string.order_by_price_low_to_high)).performClick()
        val texts = AppHost.texts(AppHost.follow(result))
        assertTrue(texts.toString(), "Price: low to high" in texts)
        // Ascending prices 90, 120 and 480 give Green tea, Tea cup, Tea pot.
        assertEquals(listOf("Green tea", "Tea cup", "Tea pot"), texts.filter { it in listOf("Tea cup", "Tea pot", "Green tea") })
    }

    @Test
    fun aResultCardsAddToCartPutsItsProductInTheCart() {
        // Adds to Tea pot's entry a Normal status and one SKU with 5 selling, the data this card's
        // add-to-cart works from here.
        server.state.salePages[2] = server.state.salePages[2]!! + mapOf("StatusDef" to "Normal",
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 7, "PropertyNameSet" to "", "SellingQty" to 5)))
        val result = submit(openSearchPage(), "tea")
        val card = AppHost.find(result, ProductCardGridView::class.java) { "Tea pot" in AppHost.texts(it) }!!
        card.requireViewById<View>(R.id.product_card_add_to_shopping_cart).performClick()
        AppHost.follow(result)
        // One click puts exactly one item in the server's cart.
        assertEquals(1, server.state.cartItemCount)
        assertEquals(result.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChosenTagNarrowsTheResultsAndIsCountedOnTheFilterButton() {
        val result = submit(openSearchPage(), "tea")
        tap(result, "Filter")
        dialogView("Red").performClick()
        dialogView("Apply").performClick()
        val texts = AppHost.texts(AppHost.follow(result))
        // Red is on Tea cup and Green tea, so 2 remain, and the button counts one chosen tag.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea cup", "Green tea", "2 products", "Filter (1)")))
        assertFalse(texts.toString(), "Tea pot" in texts)
    }

    @Test
    fun aChosenCategoryOfTheSearchedProductsNarrowsTheResults() {
        // Tea cup sits in Teaware (7) and Tea pot in its child Pots (8). "Teaware (2)" therefore
        // counts both, and Green tea, with no category, drops out.
        server.state.categories += mapOf("id" to 7, "name" to "Teaware", "childList" to listOf(mapOf("id" to 8, "name" to "Pots")))
        server.state.salePages[1] = server.state.salePages[1]!! + ("CategoryIds" to listOf(7))
        server.state.salePages[2] = server.state.salePages[2]!! + ("CategoryIds" to listOf(8))
        val result = submit(openSearchPage(), "tea")
        tap(result, "Filter")
        dialogView(result.getString(R.string.search_filter_category)).performClick()
        dialogView("Teaware (2)").performClick()
        dialogView("Apply").performClick()
        val texts = AppHost.texts(AppHost.follow(result))
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea cup", "Tea pot", "2 products")))
        assertFalse(texts.toString(), "Green tea" in texts)
    }

    @Test
    fun aKeywordWithNoMatchSaysSoAndSuggestsTheHotKeywordsWhichSearchAgain() {
        val result = submit(openSearchPage(), "coffee")
        val texts = AppHost.texts(result)
        assertTrue(texts.toString(), texts.containsAll(listOf("No products match this keyword.", "tea cup", "tea pot")))
        // A suggested keyword starts a new result page for that keyword, where only Tea pot
        // matches "tea pot".
        tap(result, "tea pot")
        val again = AppHost.texts(AppHost.followStarted())
        assertTrue(again.toString(), again.containsAll(listOf("tea pot", "Tea pot", "1 product")))
    }

    @Test
    fun aFailedSearchShowsNoProducts() {
        val page = openSearchPage()
        // Changing the shop after the search page has loaded makes only the search itself fail.
        server.state.shopId = 99
        val texts = AppHost.texts(submit(page, "tea"))
        assertTrue(texts.toString(), "No products match this keyword." in texts)
        assertFalse(texts.toString(), "Tea cup" in texts)
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheList() {
        // This adds Tea 5 to Tea 56, so "tea" matches 3 + 52 = 55 pages: 50 on the first page and
        // 5 more on the next.
        for (id in 5..56) server.state.salePages[id] = mapOf("Id" to id, "Title" to "Tea $id", "Price" to id)
        val result = submit(openSearchPage(), "tea")
        val list = AppHost.find(result, RecyclerView::class.java)!!
        assertEquals(50, list.adapter!!.itemCount)
        list.scrollToPosition(49)
        AppHost.follow(result)
        assertEquals(55, list.adapter!!.itemCount)
    }

    @Test
    fun aRecreatedResultPageStillShowsTheNextPagesProducts() {
        for (id in 5..56) server.state.salePages[id] = mapOf("Id" to id, "Title" to "Tea $id", "Price" to id)
        val first = submit(openSearchPage(), "tea")
        // The page is recreated (as on rotation) with its view models kept.
        val result = AppHost.follow(AppHost.recreate(first))
        val list = AppHost.find(result, RecyclerView::class.java)!!
        list.scrollToPosition(49)
        AppHost.follow(result)
        list.scrollToPosition(54)
        AppHost.follow(result)
        val last = (list.adapter as ListItemAdapter).items.last().title
        assertTrue("$last in ${AppHost.texts(result)}", last in AppHost.texts(result))
    }
}
