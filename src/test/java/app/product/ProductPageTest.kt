/*
 * Robolectric tests of what a product page shows, on a 360 by 3000 dp screen. setUp adds a Kitchen
 * category with child Cups, and a sale page 42 with prices, SKU, HTML descriptions, gifts, a
 * review and category 11. The texts helper reads the visible texts under one of the page's two
 * screen layouts, so each assertion also checks which screen a value lands on. The description is
 * checked in the WebView's loaded data instead.
 */
package app.product

import android.view.View
import android.webkit.WebView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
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

/**
 * A product card's route opens the product page, which loads its sale page from the shop's three
 * sale page queries and shows it on its first screen (pictures, prices, what applies to it,
 * features) and its second screen (description, information, spec, reviews, categories).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ProductPageTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Category 11 is Cups under Kitchen, which the page is expected to show as the path
        // "Kitchen > Cups".
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen", "childList" to listOf(mapOf("id" to 11, "name" to "Cups")))
        server.state.salePages[42] = mapOf(
            "Id" to 42, "Title" to "Tea cup", "Price" to 120, "SuggestPrice" to 150, "StatusDef" to "Normal",
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "", "SellingQty" to 5)),
            "ShortDescription" to "<ul><li>Holds 300 ml</li><li>Dishwasher safe</li></ul>",
            "SubDescript" to "<ul><li>Handmade in Yingge</li></ul>",
            "Description" to "<p>Fine white clay</p>",
            "NotKeyProperties" to listOf("Material: porcelain"),
            "PayProfileTypeList" to listOf("CreditCard"),
            "Gifts" to listOf(mapOf("SalePageId" to 7, "Title" to "Tea towel")),
            "Reviews" to listOf(mapOf("UserName" to "Mei", "StarLevel" to 5, "Content" to "Lovely cup")),
            "CategoryIds" to listOf(11),
        )
    }

    @After
    fun stopServer() = server.close()

    /** The texts shown in [view], top to bottom. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf(String::isNotBlank))
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(salePageId: Int): ProductPageActivity {
        ProductCardNavigator.navigateToSalePage(salePageId, true).navigate(AppHost.app, null)
        return AppHost.followStarted() as ProductPageActivity
    }

    @Test
    fun productPageShowsItsFirstAndSecondScreen() {
        val page = openFromStart(server, 42)
        assertEquals(42, page.salePageId)
        val first = texts(page.requireViewById(R.id.product_first_screen_framelayout))
        // Price 120 and SuggestPrice 150 are both expected, as "NT$120" and "NT$150".
        assertTrue(first.toString(), first.containsAll(listOf("Tea cup", "NT$120", "NT$150", "\u2022 Holds 300 ml", "\u2022 Dishwasher safe", "Tea towel")))
        val second = texts(page.requireViewById(R.id.product_second_screen_framelayout))
        // One review gives the count text "(1 reviews)".
        assertTrue(second.toString(), second.containsAll(listOf("\u2022 Handmade in Yingge", "Material: porcelain", "(1 reviews)", "Lovely cup", "Kitchen > Cups")))
        val description = AppHost.find(page, WebView::class.java)!!
        // The description is expected as HTML data loaded into the WebView, not as a TextView.
        assertTrue(shadowOf(description).lastLoadDataWithBaseURL.data.contains("Fine white clay"))
    }

    @Test
    fun pullingUpShowsTheSecondScreen() {
        val page = open(42)
        val pullUp = AppHost.find(page, android.widget.TextView::class.java) { it.text == page.getString(R.string.product_please_pull_up) }!!
        // Tapping the pull-up prompt is expected to bring the second screen to the top of its
        // parent, making its top 0.
        pullUp.performClick()
        AppHost.follow(page)
        val second = page.requireViewById<View>(R.id.product_second_screen_framelayout)
        assertEquals(0, second.top)
    }

    @Test
    fun aSalePageTheShopDoesNotHaveShowsItsErrorCode() {
        // Sale page 99 is not in the server state.
        val page = open(99)
        val texts = AppHost.texts(page)
        // Only the error code is looked for, anywhere inside a shown text.
        assertTrue(texts.toString(), texts.any { "SalePage-BFF-001-01" in it })
    }
}
