/*
 * Robolectric tests of the add-on cards on a product page, run on a 360 by 3000 dp screen. setUp
 * stores three sale pages: 42 lists 43 under AddOns, while 43 and 44 list none. A page is opened
 * from the start through openFromStart or straight through the product card route in open. Cards
 * are found by their AddOnsProductCardView type.
 */
package app.product

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import brabedor.AddOnsProductCardView
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import com.torlanix.web.nywebview.addons.AddOnsExtraPurchaseListWebActivity
import navigation.ProductCardNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The add-on products a shop offers with a product, as cards on the product page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class AddOnsTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Only 42 has AddOns, holding the id of 43, so 43's title is the one card expected on 42's
        // page.
        server.state.salePages[42] = mapOf("Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "Normal", "AddOns" to listOf(43))
        server.state.salePages[43] = mapOf("Id" to 43, "Title" to "Tea spoon", "Price" to 30, "StatusDef" to "Normal")
        server.state.salePages[44] = mapOf("Id" to 44, "Title" to "Tea pot", "Price" to 900, "StatusDef" to "Normal")
    }

    @After
    fun stopServer() = server.close()

    private fun open(salePageId: Int): ProductPageActivity {
        // Starts the product page through the route a product card uses, then returns the activity
        // that route started.
        ProductCardNavigator.navigateToSalePage(salePageId, true).navigate(AppHost.app, null)
        return AppHost.followStarted() as ProductPageActivity
    }

    /**
     * Reads the title of the first AddOnsProductCardView found. With a single add-on, that title
     * is the whole expected list.
     */
    private fun addOnTitles(page: ProductPageActivity) = generateSequence(AppHost.find(page, AddOnsProductCardView::class.java)) { null }
        .map { it.requireViewById<TextView>(com.torlanix.R.id.product_card_title).text.toString() }.toList()

    @Test
    fun addOnsShowAsCardsOnTheProductPage() {
        val page = openFromStart(server, 42)
        assertTrue(addOnTitles(page).toString(), addOnTitles(page) == listOf("Tea spoon"))
    }

    @Test
    fun seeAllOpensTheShopsAddOnsPageOfTheProduct() {
        val page = openFromStart(server, 42)
        // The see-all entry is clicked through ComposeNodes by its text.
        ComposeNodes.click(page.window.decorView, page.getString(com.torlanix.R.string.see_all))
        val list = AppHost.follow(page) as AddOnsExtraPurchaseListWebActivity
        ComposeNodes.settle(list.window.decorView)
        val web = AppHost.find(list, WebView::class.java)!!
        // Expects the shop's add-ons page for sale page 42, on the WebUrlBuilder host and with the
        // server's shopId.
        assertEquals("https://${app.api.WebUrlBuilder.environment.getHost()}/V2/AddOnsSalePage/ExtraPurchaseList/42?shopId=${server.state.shopId}",
            shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aProductWithoutAddOnsShowsNone() {
        // 44 has no AddOns entry, so no card view is found at all.
        assertNull(AppHost.find(open(44), AddOnsProductCardView::class.java))
    }
}
