/*
 * Robolectric tests of the recommended products on a product page. setUp stores three sale pages,
 * a recommendation config with recommendationA on and sourceType Jooii, and promotion 7 holding
 * page 42. Each test opens 42 from that promotion's link. The products paired with 42 come from
 * the server's p2i map, which a test fills or leaves empty before opening the page. Results are
 * read as visible texts of the first or second screen layout, and tapping a recommended product
 * must open its own page.
 */
package app.product

import android.view.View
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

/**
 * The program's start keeps the shop's product recommendation settings; a product page whose
 * recommendation A comes from Jooii shows the products that Jooii pairs with its product. The page
 * is reached from a promotion's link, by tapping the promotion's product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ProductRecommendationTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Each page gets SuggestPrice equal to Price and a single SKU, with the same id as the
        // page, that has 5 to sell.
        fun page(id: Int, title: String, price: Int) = mapOf(
            "Id" to id, "Title" to title, "Price" to price, "SuggestPrice" to price, "StatusDef" to "Normal",
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to id, "PropertyNameSet" to "", "SellingQty" to 5)),
        )
        server.state.salePages[42] = page(42, "Tea cup", 120)
        server.state.salePages[43] = page(43, "Saucer", 60)
        server.state.salePages[44] = page(44, "Teapot", 300)
        // Turns on the config as a whole and its productPage recommendationA placement, with Jooii
        // as the source.
        server.state.recommendation.config = mapOf("data" to mapOf("isEnable" to true, "page" to mapOf("productPage" to mapOf(
            "placement" to mapOf("recommendationA" to mapOf("isEnable" to true, "sourceType" to "Jooii"))))))
        server.state.promotion.promotions[7] = mapOf("PromotionId" to 7, "Title" to "Tea week", "IsPromotionEngine" to true, "SalePageIds" to listOf(42))
    }

    @After
    fun stopServer() = server.close()

    /** Starts the program at a promotion's link and taps its product, which opens the product's page. */
    private fun openFromPromotion(): ProductPageActivity {
        val promotion = AppHost.launch("torlanix://PromotionEngine/7")
        // The promotion lists its product as the title, two spaces and the price, so "Tea cup
        // 120" is page 42.
        AppHost.find(promotion, TextView::class.java) { it.text == "Tea cup  120" }!!.performClick()
        return AppHost.followStarted() as ProductPageActivity
    }

    private fun firstScreen(page: ProductPageActivity) = texts(page.requireViewById(R.id.product_first_screen_framelayout))

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf(String::isNotBlank))
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun productPageShowsTheProductsJooiiPairsWithItAsCardsThatOpenTheirPages() {
        // Pairs 42 with 44 then 43. containsAll does not check the order they are shown in.
        server.state.recommendation.p2i[42] = listOf(44, 43)
        val page = openFromPromotion()
        val first = firstScreen(page)
        assertTrue(first.toString(), first.containsAll(listOf("Tea cup", "Teapot", "NT$300", "Saucer", "NT$60")))
        FromStart.tap(page, "Teapot")
        assertEquals(44, (AppHost.followStarted() as ProductPageActivity).salePageId)
    }

    @Test
    fun theSecondScreenShowsRecommendationBAsSmallCards() {
        // Replaces setUp's config so that only recommendationB is on.
        server.state.recommendation.config = mapOf("data" to mapOf("isEnable" to true, "page" to mapOf("productPage" to mapOf(
            "placement" to mapOf("recommendationB" to mapOf("isEnable" to true, "sourceType" to "Jooii"))))))
        // Adds a picture to 44 for its small card.
        server.state.salePages[44] = server.state.salePages[44]!! + ("ImageList" to listOf("https://img.example/teapot.jpg"))
        server.state.recommendation.p2i[42] = listOf(44)
        val page = openFromPromotion()
        val second = texts(page.requireViewById(R.id.product_second_screen_framelayout))
        // The second screen must show the recommended heading together with the paired product and
        // its price.
        assertTrue(second.toString(), second.containsAll(listOf(page.getString(R.string.product_recommended), "Teapot", "NT$300")))
        FromStart.tap(page, "Teapot")
        assertEquals(44, (AppHost.followStarted() as ProductPageActivity).salePageId)
    }

    @Test
    fun aProductJooiiRefusesShowsItsPageWithoutRecommendations() {
        // p2i holds no entry for 42 in this test.
        val page = openFromPromotion()
        val first = firstScreen(page)
        assertTrue(first.toString(), "Tea cup" in first)
        assertFalse(first.toString(), first.any { "Saucer" in it })
        // Takes the load-failed message up to its first "(", or all of it if there is none, so the
        // check does not depend on the format argument.
        val failed = page.getString(R.string.product_page_load_failed, "").substringBefore("(")
        // A page with no recommendations must still not show the load-failed message.
        assertFalse(AppHost.texts(page).any { failed in it })
    }
}
