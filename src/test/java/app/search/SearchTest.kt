package app.search

import android.os.Looper
import androidx.appcompat.widget.SearchView
import app.start.AppHost
import com.apollographql.apollo.api.Input
import com.torlanix.base.data.productfilter.SelectedItemTag
import com.torlanix.category.OrderByEnum
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import defaultroute.CatalogueRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.SearchRepository
import search.SearchResultMapper
import search.result.SearchRequest
import search.result.SearchResult
import shopserver.ShopServer

/** The search page's hot keywords and recent searches, and the keyword search that its results list. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.searchTerms += listOf("tea cup", "tea pot")
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "TagKeys" to listOf("colour:red"))
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Tea pot", "Price" to 480, "TagKeys" to listOf("colour:blue"))
        server.state.salePages[3] = mapOf("Id" to 3, "Title" to "Green tea", "Price" to 90, "TagKeys" to listOf("colour:red"))
        server.state.salePages[4] = mapOf("Id" to 4, "Title" to "Rice bowl", "Price" to 80)
        server.state.search.productTagGroups += mapOf("groupId" to "colour", "groupDisplayName" to "Colour",
            "keys" to listOf(mapOf("keyId" to "red", "keyDisplayName" to "Red"), mapOf("keyId" to "blue", "keyDisplayName" to "Blue")))
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun searchPageShowsTheHotKeywordsAndKeepsTheSearchesMade() {
        Router.build(CatalogueRoutes.searchPage).navigate(AppHost.app, null)
        val page = AppHost.followStarted()
        val hot = AppHost.texts(page)
        assertTrue(hot.toString(), hot.containsAll(listOf("Popular searches", "tea cup", "tea pot")))
        assertFalse(hot.toString(), "Recent searches" in hot)

        val box = AppHost.find(page, SearchView::class.java)!!
        box.setQuery("rice bowl", true)
        box.setQuery("", false)
        val texts = AppHost.texts(AppHost.follow(page))
        assertTrue(texts.toString(), texts.containsAll(listOf("Recent searches", "rice bowl", "Popular searches", "tea cup")))
    }

    @Test
    fun searchPageLeavesOutTheHotKeywordsWhenTheServerFailsThem() {
        server.state.shopId = 99
        Router.build(CatalogueRoutes.searchPage).navigate(AppHost.app, null)
        val texts = AppHost.texts(AppHost.followStarted())
        assertFalse(texts.toString(), "Popular searches" in texts)
        assertFalse(texts.toString(), "tea cup" in texts)
    }

    @Test
    fun keywordSearchIsNarrowedByPriceAndTagAndSorted() {
        val all = search("tea", SearchRequest())
        assertEquals(listOf("Tea cup", "Tea pot", "Green tea"), all.products.map { it.title })
        assertEquals(listOf("Red", "Blue"), all.tags.groups.single().keys.map { it.keyDisplayName })
        assertEquals(-1, all.pagingState.nextIndex)

        val cheapRed = SearchRequest(sortField = OrderByEnum.PriceLowToHigh, maxPrice = "200").apply {
            selectedTags = listOf(SelectedItemTag("colour", "red"))
        }
        assertEquals(listOf("Green tea", "Tea cup"), search("tea", cheapRed).products.map { it.title })

        val firstPage = search("tea", SearchRequest(), PagingInput(Input.fromNullable(2), 0))
        assertEquals(2, firstPage.products.size)
        assertEquals(2, firstPage.pagingState.nextIndex)
    }

    /** Runs the search as the result page does (the repository's call, then the mapper), on the main looper. */
    private fun search(keyword: String, request: SearchRequest, paging: PagingInput = PagingInput(Input.fromNullable(50), 0)): SearchResult {
        var result: SearchResult? = null
        var error: Throwable? = null
        SearchRepository.searchProductByKeyword(keyword, false, request, paging, false)
            .map(SearchResultMapper)
            .subscribe({ result = it }, { error = it })
        val end = System.currentTimeMillis() + 10000
        while (result == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        error?.let { throw it }
        return result!!
    }
}
