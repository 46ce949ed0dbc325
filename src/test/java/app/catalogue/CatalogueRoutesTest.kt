/*
 * Covers three catalogue entry points against a server seeded with two sale pages, Tea cup and
 * Rice bowl. The tag category and search page are opened by building CatalogueRoutes entries with
 * Router and navigating from the application context with no calling activity. The category tab is
 * reached by tapping its label on the launched main screen. Each test adds its own server data
 * before opening its screen, then checks which texts appear.
 */
package app.catalogue

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import app.start.AppHost
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.NyRouterCore
import defaultroute.CatalogueRoutes
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The catalogue screens: the category tab's list, and the tag category list and search page the route table opens. */
@RunWith(RobolectricTestRunner::class)
class CatalogueRoutesTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120)
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun tagCategoryListsOnlyTheTaggedProducts() {
        // Tag "7" holds only sale page 1, so Tea cup must show and Rice bowl must not.
        server.state.smartTags["7"] = listOf(1)
        Router.build(CatalogueRoutes.tagCategory, bundleOf("tagIds" to "7")).navigate(AppHost.app, null)
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), "Tea cup" in texts)
        assertFalse(texts.toString(), "Rice bowl" in texts)
    }

    @Test
    fun searchSuggestsTheShopsKeywordsWhileTyping() {
        server.state.searchTerms += listOf("tea cup", "tea pot", "rice bowl")
        Router.build(CatalogueRoutes.searchPage).navigate(AppHost.app, null)
        val page = AppHost.followStarted()
        // Passing false types the query without submitting it, so only the suggestion list can put
        // the terms on screen once follow lets it load.
        AppHost.find(page, SearchView::class.java)!!.setQuery("tea", false)
        val texts = AppHost.texts(AppHost.follow(page))
        assertTrue(texts.toString(), texts.containsAll(listOf("tea cup", "tea pot")))
        // "rice bowl" does not match "tea", so it must not be suggested.
        assertFalse(texts.toString(), "rice bowl" in texts)
    }

    @Test
    fun categoryTabListsTheTopCategoriesAndOpensOnesChildren() {
        // Cups lives in Kitchen's childList, so it must stay off the top list until Kitchen is
        // tapped.
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen", "childList" to listOf(mapOf("id" to 11, "name" to "Cups")))
        server.state.categories += mapOf("id" to 20, "name" to "Garden")
        val main = AppHost.launch()
        val tab = main.getString(R.string.bottom_nav_category)
        AppHost.find(main, TextView::class.java) { it.text == tab }!!.performClick()
        val top = AppHost.followStarted()
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).containsAll(listOf("Kitchen", "Garden")))
        assertFalse("Cups" in AppHost.texts(top))
        AppHost.find(top, TextView::class.java) { it.text == "Kitchen" }!!.performClick()
        assertTrue("Cups" in AppHost.texts(AppHost.followStarted()))
    }
}
