/*
 * Drives the app under Robolectric against a ShopServer seeded with two categories, two brands and
 * three sale pages, and checks what a brand's page shows and does. Most tests reach the page
 * through openBrand, which opens the brand list by its route and clicks a brand's name; one test
 * reaches it from a product's brand tag instead. products gathers the visible product cards and
 * sorts them by screen position, so assertions compare titles in reading order. JUnit builds a new
 * test instance for each test method, so each test starts its own server and stopServer closes it
 * afterwards.
 */
package app.brand

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.start.ComposeNodes
import app.router.generated.BrandListRoute
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import com.torlanix.productbrand.category.BrandTelreMexActivity
import com.torlanix.productcard.view.ProductCardGridView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** A brand's page, opened from a product's brand (reached from the category tab) and from the brand list (opened through its route): a brand opens its page with the brand's products, which its controls order and narrow. */
@RunWith(RobolectricTestRunner::class)
class BrandPageTest {
    /**
     * Runs once for each test instance, which gives every test method its own server and its own
     * state.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        // The app is pointed at this server before anything launches, and NyRouterCore gets the
        // app as its context before any Router navigation.
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Kitchen (10) has one child, Cups (11), and Garden (20) has none. Tea cup lists category
        // 11 and Garden pot lists 20, which is what the category test relies on.
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen", "childList" to listOf(mapOf("id" to 11, "name" to "Cups")))
        server.state.categories += mapOf("id" to 20, "name" to "Garden")
        // Acme (7) has an introduction and Globex (8) only a name; openBrand asserts that both
        // names are on the list.
        server.state.brand.brands[7] = mapOf("Name" to "Acme", "Introduction" to "Tea ware since 1990")
        server.state.brand.brands[8] = mapOf("Name" to "Globex")
        // Brand 7 holds Tea cup (120) and Garden pot (30), and brand 8 holds Rice bowl (80), so
        // Acme's page should list only pages 1 and 3. Only Tea cup has ATM among its PayTypes and
        // a Brands tag, which the filter test and the category-tab test depend on.
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "BrandId" to 7, "CategoryIds" to listOf(11), "PayTypes" to listOf("ATM"),
            "Brands" to listOf(mapOf("TagKey" to "7", "Name" to "Acme")))
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80, "BrandId" to 8)
        server.state.salePages[3] = mapOf("Id" to 3, "Title" to "Garden pot", "Price" to 30, "BrandId" to 7, "CategoryIds" to listOf(20), "PayTypes" to listOf("CashOnDelivery"))
    }

    @After
    fun stopServer() = server.close()

    /**
     * Launches the app, navigates to the brand list route, checks that both brand names are
     * listed, clicks the TextView whose text equals name, and returns what followStarted gives
     * after that click. A name that is not listed makes !! fail the test.
     */
    private fun openBrand(name: String): Activity {
        AppHost.launch()
        Router.build(BrandListRoute.key).navigate(AppHost.app, null)
        val list = AppHost.followStarted()
        assertTrue(AppHost.texts(list).containsAll(listOf("Acme", "Globex")))
        AppHost.find(list, TextView::class.java) { it.text == name }!!.performClick()
        return AppHost.followStarted()
    }

    /** The product titles on [page], top to bottom and left to right. */
    private fun products(page: Activity): List<String> {
        // Calls ComposeNodes.settle on the decor view before walking it, so the walk and the
        // positions it reads come after that call.
        ComposeNodes.settle(page.window.decorView)
        val cards = mutableListOf<ProductCardGridView>()
        fun walk(v: android.view.View) {
            // Only cards that are shown count. The walk still descends into a card's children, but
            // it adds nothing more unless cards are nested.
            if (v is ProductCardGridView && v.isShown) cards += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page.window.decorView)
        // Sorts by y, then by x, which is reading order: cards at (0,100), (180,100) and (0,400)
        // come out in that order.
        return cards.sortedWith(compareBy({ it.locationOnScreen().second }, { it.locationOnScreen().first }))
            .map { it.findViewById<TextView>(R.id.product_card_title)!!.text.toString() }
    }

    /**
     * Fills a two-element array with getLocationOnScreen and returns it as an (x, y) pair.
     */
    private fun android.view.View.locationOnScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { it[0] to it[1] }

    @Test
    fun aBrandOpensItsPageWithItsProducts() {
        val page = openBrand("Acme")
        assertTrue(page is BrandTelreMexActivity)
        val texts = ComposeNodes.texts(page.window.decorView)
        // The failure message is every text that ComposeNodes found, so a missing name or
        // introduction shows what was there instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("Acme", "Tea ware since 1990")))
        // Only brand 7's pages appear, in reading order; Rice bowl belongs to brand 8.
        assertEquals(listOf("Tea cup", "Garden pot"), products(page))
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun aProductsBrandOpensTheBrandsPageFromTheCategoryTab() {
        // Tea cup is reached from Kitchen because its category 11 is Kitchen's child.
        val product = FromStart.productPage("Kitchen", "Tea cup")
        // The brand tags are ClickableSpans inside one TextView, and performClick on a TextView
        // does not reach its spans, so the span's onClick is called directly. single() fails
        // unless there is exactly one span, matching Tea cup's one Brands entry.
        val brands = product.requireViewById<TextView>(R.id.product_brand_tags)
        (brands.text as Spanned).getSpans(0, brands.text.length, ClickableSpan::class.java).single().onClick(brands)
        val page = AppHost.followStarted()
        assertTrue(page.toString(), page is BrandTelreMexActivity)
        assertTrue("Acme" in ComposeNodes.texts(page.window.decorView))
        // This entry point gives the same products in the same order as opening the brand from the
        // list.
        assertEquals(listOf("Tea cup", "Garden pot"), products(page))
    }

    @Test
    fun theChosenOrderSortsTheProducts() {
        val page = openBrand("Acme")
        // The order control is found by its default label and opens a dialog, which
        // getLatestDialog then returns.
        ComposeNodes.click(page.window.decorView, page.getString(R.string.order_by_default))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        findText(sheet, page.getString(R.string.order_by_price_low_to_high)).performClick()
        // Low to high puts Garden pot (30) ahead of Tea cup (120), the reverse of the default
        // order.
        assertEquals(listOf("Garden pot", "Tea cup"), products(page))
        assertTrue(page.getString(R.string.order_by_price_low_to_high) in ComposeNodes.texts(page.window.decorView))
    }

    @Test
    fun theCategoryChosenInTheTreeNarrowsTheProducts() {
        val page = openBrand("Acme")
        // The category control opens a sheet with the category tree; Garden (20) is chosen and
        // then confirmed with OK.
        ComposeNodes.click(page.window.decorView, page.getString(R.string.sale_category_title))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        ComposeNodes.click(sheet, "Garden")
        ComposeNodes.click(sheet, page.getString(R.string.ok))
        // Of Acme's pages, only Garden pot lists category 20.
        assertEquals(listOf("Garden pot"), products(page))
    }

    @Test
    fun theFilterSheetsPayTypeNarrowsTheProducts() {
        val page = openBrand("Acme")
        ComposeNodes.click(page.window.decorView, page.getString(R.string.search_filter))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The sheet is settled before findText so that its pay-type options exist as views that
        // can be clicked.
        ComposeNodes.settle(sheet)
        findText(sheet, "ATM").performClick()
        findText(sheet, page.getString(R.string.search_filter_apply)).performClick()
        // Only Tea cup has ATM; Garden pot offers only CashOnDelivery.
        assertEquals(listOf("Tea cup"), products(page))
        // The filter control's label counts the one filter that was applied.
        assertTrue(page.getString(R.string.brand_filter_selected_count, 1) in ComposeNodes.texts(page.window.decorView))
    }

    @Test
    fun sharingTheBrandSharesItsNameAndLink() {
        val page = openBrand("Acme")
        ComposeNodes.click(page.window.decorView, page.getString(R.string.share))
        // Sharing starts a chooser, and the shared Intent is the chooser's EXTRA_INTENT.
        val chooser = shadowOf(AppHost.app).nextStartedActivity
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text begins with the brand name on its own line and carries Acme's id 7.
        assertTrue(text, text.startsWith("Acme\n") && "brandId=7" in text)
    }

    @Test
    fun aBrandTheShopNoLongerHasShowsNoProducts() {
        AppHost.launch()
        Router.build(BrandListRoute.key).navigate(AppHost.app, null)
        val list = AppHost.followStarted()
        // The list is loaded while brand 7 still exists, and brand 7 is removed before the click,
        // so the page asks for a brand the server no longer has.
        server.state.brand.brands.remove(7)
        AppHost.find(list, TextView::class.java) { it.text == "Acme" }!!.performClick()
        val page = AppHost.followStarted()
        // The sale pages still name BrandId 7, yet the page shows neither products nor the brand's
        // name.
        assertEquals(emptyList<String>(), products(page))
        assertFalse("Acme" in ComposeNodes.texts(page.window.decorView))
    }

    /**
     * Searches depth first for the first TextView whose text equals text exactly, in child order.
     * When there is no match, !! fails the test.
     */
    private fun findText(root: android.view.View, text: String): TextView {
        fun find(v: android.view.View): TextView? =
            if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)!!
    }
}
