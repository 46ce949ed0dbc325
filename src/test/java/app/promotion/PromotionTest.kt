/*
 * Exercises the promotion screens against a ShopServer seeded with two sale pages and two
 * promotions. Promotion 7 is an engine promotion covering only sale page 1. Promotion 8 is a
 * free-gift promotion whose gift is sale page 2. Tests open screens by app link through
 * AppHost.launch, tap rows by their text, follow the started activity and compare the texts it
 * shows. Paging and unknown-promotion cases seed or look up further ids within their own test.
 */
package app.promotion

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.module.promotion.ui.v1.PromoteFreeGiftDetailActivity
import com.torlanix.module.promotion.ui.v3.PromoteActivity
import com.torlanix.module.promotion.ui.v3.PromotionGiftCatalogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The promotion list that a link opens, a promotion's rules and products, and a free-gift promotion's gifts. */
@RunWith(RobolectricTestRunner::class)
class PromotionTest {
    /**
     * JUnit makes a fresh instance per test, so each test starts a new server and stopServer
     * closes it.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120)
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80)
        // SalePageIds lists only page 1, so the detail must show "Tea cup" and never "Rice bowl".
        server.state.promotion.promotions[7] = mapOf("PromotionId" to 7, "Title" to "Spring sale", "Description" to "Buy 2, get 10% off",
            "StartDateTime" to "2026/03/01", "EndDateTime" to "2026/03/31", "IsPromotionEngine" to true, "SalePageIds" to listOf(1))
        // The FreeGift discount type is what sends this promotion to the free-gift detail screen
        // rather than PromoteActivity.
        server.state.promotion.promotions[8] = mapOf("PromotionId" to 8, "Title" to "Gift week", "Description" to "Spend 500, get a gift",
            "DiscountTypeDef" to "FreeGift", "GiftList" to listOf(mapOf("SalePageId" to 2, "Title" to "Tea towel")))
    }

    @After
    fun stopServer() = server.close()

    /**
     * The click goes to the row, the label's parent. The !! makes the test fail at once when no
     * label carries the text.
     */
    private fun tap(activity: Activity, text: String) =
        (AppHost.find(activity, TextView::class.java) { it.text == text }!!.parent as View).performClick()

    @Test
    fun listOpensAPromotionWithItsRulesAndProducts() {
        val list = AppHost.launch("torlanix://PromotionList")
        // The list shows the period as start and end joined by " ~ ".
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(listOf("Spring sale", "2026/03/01 ~ 2026/03/31", "Gift week")))
        tap(list, "Spring sale")
        val detail = AppHost.followStarted()
        assertTrue(detail is PromoteActivity)
        val texts = AppHost.texts(detail)
        // A product line carries title and price separated by two spaces, exactly as the assertion
        // spells it.
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring sale", "Buy 2, get 10% off", "Tea cup  120")))
        assertFalse(texts.toString(), texts.any { "Rice bowl" in it })
    }

    @Test
    fun promotionInfoShowsItsPeriodAndRules() {
        val detail = AppHost.launch("torlanix://PromotionEngine/7")
        // Unlike tap, the info label itself takes the click here.
        AppHost.find(detail, TextView::class.java) { it.text == detail.getString(R.string.promote_detail_info) }!!.performClick()
        AppHost.follow(detail)
        // Joining the dialog texts lets each expected phrase be found as a substring wherever it
        // sits.
        val texts = AppHost.dialogTexts().joinToString("\n")
        assertTrue(texts, "Spring sale" in texts && "2026/03/01 ~ 2026/03/31" in texts && "Buy 2, get 10% off" in texts)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextHundredProducts() {
        // This seeds 150 sale pages, ids 100 to 249, all listed by promotion 9.
        for (id in 100 until 250) server.state.salePages[id] = mapOf("Id" to id, "Title" to "Cup $id", "Price" to 10)
        server.state.promotion.promotions[9] = mapOf("PromotionId" to 9, "Title" to "Cup fair", "IsPromotionEngine" to true, "SalePageIds" to (100 until 250).toList())
        val detail = AppHost.launch("torlanix://PromotionEngine/9")
        val list = AppHost.find(detail, RecyclerView::class.java)!!
        // The first load holds 100 products. Scrolling far past the end asks for the rest, so the
        // count becomes 100 + 50 = 150.
        assertEquals(100, list.adapter!!.itemCount)
        list.scrollBy(0, 100000)
        AppHost.follow(detail)
        assertEquals(150, list.adapter!!.itemCount)
    }

    @Test
    fun freeGiftPromotionShowsItsGifts() {
        val list = AppHost.launch("torlanix://PromotionList")
        tap(list, "Gift week")
        val promotion = AppHost.followStarted()
        assertTrue(promotion is PromoteFreeGiftDetailActivity)
        assertTrue(AppHost.texts(promotion).toString(), AppHost.texts(promotion).containsAll(listOf("Gift week", "Spend 500, get a gift")))
        AppHost.find(promotion, Button::class.java)!!.performClick()
        val gifts = AppHost.followStarted()
        assertTrue(gifts is PromotionGiftCatalogActivity)
        assertTrue(AppHost.texts(gifts).toString(), "Tea towel" in AppHost.texts(gifts))
    }

    @Test
    fun promotionTheShopDoesNotHoldShowsItsMessageAndNoProducts() {
        // Promotion 99 is not seeded, so the page shows the server's message and the
        // empty-products text.
        val detail = AppHost.launch("torlanix://PromotionEngine/99")
        assertTrue(detail is PromoteActivity)
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("no such promotion", detail.getString(R.string.empty_promotion_no_sale_page))))
        // The texts are snapshotted before tapping info. Equal texts afterwards show the tap
        // opened no new dialog for the missing promotion.
        val shown = AppHost.dialogTexts()
        AppHost.find(detail, TextView::class.java) { it.text == detail.getString(R.string.promote_detail_info) }!!.performClick()
        assertEquals(shown, AppHost.dialogTexts())
    }
}
