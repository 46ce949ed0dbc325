/*
 * Robolectric tests of bundle sale pages, on a 360 by 3000 dp screen. setUp stores two parts: 43,
 * which is Normal, and 44, which is Closed. Each test stores its own bundle page 42, built by
 * bundlePage, before opening it. The bundle section's texts are read through ComposeNodes, and the
 * add to cart button's visibility tells whether the page can be bought. One test reaches the
 * bundle through the category tab's product list instead of its own page.
 */
package app.product

import android.view.View
import android.webkit.WebView
import app.api.WebUrlBuilder
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.R
import app.start.FromStart
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import com.torlanix.web.nywebview.salepagebundle.SalePageBundleWebActivity
import navigation.ProductCardNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** A bundle sale page lists the products its bundle takes on its first screen; one that can't be bought makes the page unbuyable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class SalePageBundleTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Both parts share this one SKU list, so they differ only in title, price and status.
        val sku = listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "", "SellingQty" to 5))
        server.state.salePages[43] = mapOf("Id" to 43, "Title" to "Tea spoon", "Price" to 30, "StatusDef" to "Normal", "SKUPropertySetList" to sku)
        // 44 is Closed, so a bundle holding it is expected to be unbuyable.
        server.state.salePages[44] = mapOf("Id" to 44, "Title" to "Tea pot", "Price" to 900, "StatusDef" to "Closed", "SKUPropertySetList" to sku)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Builds page 42 from (SalePageId, Qty) pairs. bundlePage(43 to 2) gives one block for 43 with
     * Qty 2, which the page shows as "Tea spoon" and "x 2".
     */
    private fun bundlePage(vararg blocks: Pair<Int, Int>) = mapOf(
        "Id" to 42, "Title" to "Tea set", "Price" to 120, "StatusDef" to "Normal", "IsSalePageBundle" to true,
        "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "", "SellingQty" to 5)),
        "BundleBlocks" to blocks.map { (id, qty) -> mapOf("SalePageId" to id, "Qty" to qty) },
    )

    private fun open(salePageId: Int): ProductPageActivity {
        ProductCardNavigator.navigateToSalePage(salePageId, true).navigate(AppHost.app, null)
        return AppHost.followStarted() as ProductPageActivity
    }

    @Test
    fun bundlePageListsTheProductsOfItsBundle() {
        server.state.salePages[42] = bundlePage(43 to 2)
        val page = openFromStart(server, 42)
        // Reads the page's texts through textsOnce, with the part's title as the condition it is
        // given.
        val texts = ComposeNodes.textsOnce(page.window.decorView) { "Tea spoon" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf(page.getString(R.string.salepage_bundle_title), "Tea spoon", "x 2")))
        // All parts are on sale, so add to cart stays visible.
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.product_page_add_to_cart).visibility)
    }

    @Test
    fun theBundlesViewLinkOpensTheBundlePage() {
        server.state.salePages[42] = bundlePage(43 to 2)
        val page = openFromStart(server, 42)
        ComposeNodes.textsOnce(page.window.decorView) { "Tea spoon" in it }
        // The viewing link is clicked by its text once the bundle section holds the part.
        ComposeNodes.click(page.window.decorView, page.getString(R.string.salepage_bundle_viewing))
        val bundle = AppHost.follow(page) as SalePageBundleWebActivity
        ComposeNodes.settle(bundle.window.decorView)
        val web = AppHost.find(bundle, WebView::class.java)!!
        // Expects the bundle's web page for 42, on the WebUrlBuilder host and with the server's
        // shopId.
        assertEquals("https://${WebUrlBuilder.environment.getHost()}/SalePageBundle/Index/42?shopId=${server.state.shopId}", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aBundleCardsAddToCartOpensTheBundlePage() {
        // Category 10 holds the bundle page, so the page appears in Kitchen's product list.
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen")
        server.state.salePages[42] = bundlePage(43 to 2) + ("CategoryIds" to listOf(10))
        val main = AppHost.launch()
        FromStart.tap(main, main.getString(R.string.bottom_nav_category))
        val top = AppHost.followStarted()
        FromStart.tap(top, "Kitchen")
        // Takes the started screen whose product grid has a card showing "Tea set".
        val list = AppHost.followStarted { AppHost.find(it, ProductCardGridView::class.java) { v -> "Tea set" in AppHost.texts(v) } != null }
        AppHost.find(list, ProductCardGridView::class.java) { "Tea set" in AppHost.texts(it) }!!
            .requireViewById<View>(R.id.product_card_add_to_shopping_cart).performClick()
        assertTrue(AppHost.follow(list) is SalePageBundleWebActivity)
        assertEquals(0, server.state.cartItemCount)
    }

    @Test
    fun aClosedProductInTheBundleMakesThePageUnbuyable() {
        // A bundle of one 43 and one 44, where 44 is Closed.
        server.state.salePages[42] = bundlePage(43 to 1, 44 to 1)
        val page = open(42)
        val texts = ComposeNodes.textsOnce(page.window.decorView) { "Tea pot" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea pot", page.getString(R.string.salepage_bundle_unavailable))))
        // The unbuyable page must hide add to cart entirely (GONE), not merely disable it.
        assertEquals(View.GONE, page.requireViewById<View>(R.id.product_page_add_to_cart).visibility)
    }

    @Test
    fun aBundleTheShopCantAnswerShowsTheError() {
        // 99 is not in the server state, so the bundle's only part has no sale page to load.
        server.state.salePages[42] = bundlePage(99 to 1)
        val page = open(42)
        // The load-failed message, formatted with an empty argument, must appear as a whole text.
        assertTrue(AppHost.texts(page).toString(), page.getString(R.string.product_page_load_failed, "") in AppHost.texts(page))
    }
}
