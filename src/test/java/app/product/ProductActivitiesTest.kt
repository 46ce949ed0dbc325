/*
 * Robolectric tests of the gifts listed on a product page and the picker that lists them all.
 * setUp gives sale page 42 six gifts and 43 only the first five. Each gift points at sale page 100
 * plus its index. seeAll finds the shown see-all label; tapping it adds the picker fragment tagged
 * ProductActivity, whose texts are then read under the page.
 */
package app.product

import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.activities.ProductActivityDialogFragment
import com.torlanix.web.WebViewContentActivity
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

/** The gifts, coupons and promotions of a product: the first five on its page, all of them in the picker its "see all" opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ProductActivitiesTest {
    private val server = ShopServer.start()
    /**
     * Titles run from "Gift 1" to "Gift 6". Gift i, counted from 0, points at sale page 100 + i,
     * so "Gift 6" points at 105.
     */
    private val gifts = (1..6).map { "Gift $it" }

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.salePages[42] = mapOf(
            "Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "Normal",
            "Gifts" to gifts.mapIndexed { i, title -> mapOf("SalePageId" to 100 + i, "Title" to title) },
        )
        server.state.salePages[43] = mapOf(
            "Id" to 43, "Title" to "Tea pot", "Price" to 900, "StatusDef" to "Normal",
            "Gifts" to gifts.take(5).mapIndexed { i, title -> mapOf("SalePageId" to 100 + i, "Title" to title) },
        )
    }

    @After
    fun stopServer() = server.close()

    private fun open(salePageId: Int): ProductPageActivity {
        ProductCardNavigator.navigateToSalePage(salePageId, true).navigate(AppHost.app, null)
        return AppHost.followStarted() as ProductPageActivity
    }

    private fun seeAll(page: ProductPageActivity) =
        AppHost.find(page, TextView::class.java) { it.text == page.getString(R.string.product_see_all) && it.isShown }

    @Test
    fun seeAllOpensThePickerWithEveryGift() {
        val page = openFromStart(server, 42)
        assertTrue(AppHost.texts(page).containsAll(gifts.take(5)))
        // The sixth gift is reachable only through the picker.
        assertTrue("only five are listed on the page", "Gift 6" !in AppHost.texts(page))
        seeAll(page)!!.performClick()
        AppHost.follow(page)
        // The picker is looked up by its fragment tag after the tap's work has run.
        val picker = page.supportFragmentManager.findFragmentByTag("ProductActivity") as ProductActivityDialogFragment
        val texts = AppHost.texts(page)
        assertTrue(texts.toString(), texts.containsAll(gifts))
        assertTrue(picker.isAdded)
    }

    @Test
    fun aGiftInThePickerOpensItsSalePageOnTheAppsWebPage() {
        val page = openFromStart(server, 42)
        seeAll(page)!!.performClick()
        AppHost.follow(page)
        FromStart.tap(page, "Gift 6")
        val web = AppHost.followStarted()
        assertTrue(web.javaClass.name, web is WebViewContentActivity)
        // Gift 6 has SalePageId 105, so the web page loads that sale page's address.
        assertEquals("https://127.0.0.1/SalePage/Index/105", shadowOf(AppHost.find(web, WebView::class.java)!!).lastLoadedUrl)
    }

    @Test
    fun fiveOrFewerNeedNoPicker() {
        val page = open(43)
        assertTrue(AppHost.texts(page).containsAll(gifts.take(5)))
        // With five gifts, no see-all label is shown.
        assertNull(seeAll(page))
    }
}
