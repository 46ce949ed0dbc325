/*
 * Drives a coupon's products page through the member's cart. open() puts an e-coupon into the
 * server's cart, opens the cart and its coupon selector, taps the row's check-detail text and
 * returns the activity that tap started. setUp fills the server with coupon 5, its two categories
 * and its two products. Each test changes that state only before calling open(), since the page
 * reads it when it loads. Assertions read the page's visible texts, leaving out the activity
 * title, or read the server's state after an action.
 */
package app.coupon

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.cart.couponRow
import app.cart.memberAndTeaCup
import app.cart.openCartAsMember
import app.cart.openCouponSelector
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.ui.product.CouponProductActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.CartApi
import shopserver.ShopServer

/**
 * A coupon's products page, opened from the cart's coupon selector by an e-coupon's "check detail": its
 * product categories and the products it applies to; taking a gift coupon there; a coupon without
 * products, one the shop doesn't hold and a load that fails.
 */
@RunWith(RobolectricTestRunner::class)
class CouponProductTest {
    /**
     * Started once per test instance; tearDown closes it, and aLoadThatFailsOffersARetry closes it
     * early so the page's own load has no server to reach.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        memberAndTeaCup(server)
        CartApi.addLine(server, 42, 1, 2)
        server.state.coupon.coupons[5L] = mutableMapOf("CouponName" to "Tea 10% off", "Description" to "10% off any tea", "Quantity" to 3,
            "IsOnline" to true, "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
        server.state.couponUse.couponCategories[5L] = listOf(mapOf("CategoryId" to 0, "Name" to "All"), mapOf("CategoryId" to 3, "Name" to "Green tea"))
        // The prices are given as 12.5 and 20, and the first test expects them shown as "12.5" and
        // "20".
        server.state.couponUse.couponProducts[5L] = listOf(mapOf("SalePageId" to 11, "Title" to "Sencha 100 g", "Price" to 12.5),
            mapOf("SalePageId" to 12, "Title" to "Matcha 30 g", "Price" to 20))
    }

    @After
    fun tearDown() {
        server.close()
        AppConfig2.setMemberId("")
    }

    /** The member's cart holds e-coupon [couponId]; its row in the cart's coupon selector is tapped on "check detail". */
    private fun open(couponId: Long, beforeTap: () -> Unit = {}): Activity {
        // The cart coupon's CyteRoId names the coupon whose page opens, and its TicketDisplayText
        // is the row text the tap below looks for. So open(99) gives a row for a coupon that the
        // server's coupon map lacks.
        server.state.cart.coupons += mapOf("Id" to 7, "CyteRoId" to couponId, "DiscountPrice" to 10, "TicketDisplayText" to "Tea coupon")
        val cart = openCartAsMember()
        openCouponSelector(cart)
        // Runs after the selector is open and before the tap, so a test can break the server for
        // the page's load alone.
        beforeTap()
        couponRow(cart, "Tea coupon").requireViewById<View>(R.id.coupon_selector_item_check_detail_text).performClick()
        return AppHost.followStarted()
    }

    /**
     * Null when no shown button carries the take label, which is how the gift test checks that the
     * button goes away after taking.
     */
    private fun takeButton(page: Activity) =
        AppHost.find(page, Button::class.java) { it.text == page.getString(R.string.coupon_detail_take_button) && it.isShown }

    @Test
    fun theCouponsProductsAreListedUnderItsCategories() {
        val page = open(5)
        assertTrue(page is CouponProductActivity)
        val texts = AppHost.texts(page)
        // The two category names come first, then the product count worded from the two products,
        // then each title followed by its price.
        assertEquals(listOf("All", "Green tea", "2 products", "Sencha 100 g", "12.5", "Matcha 30 g", "20"),
            texts.filter { it != page.title })
        // A category tapped is the one marked; the coupon's list loads again (no call takes a category).
        AppHost.find(page, TextView::class.java) { it.text == "Green tea" }!!.performClick()
        AppHost.follow(page)
        assertTrue(AppHost.find(page, TextView::class.java) { it.text == "Green tea" }!!.isSelected)
        assertFalse(AppHost.find(page, TextView::class.java) { it.text == "All" }!!.isSelected)
        assertTrue("Matcha 30 g" in AppHost.texts(page))
    }

    @Test
    fun aGiftCouponIsTakenOnItsProductsPage() {
        server.state.coupon.coupons[5L]!!["DiscountTypeDef"] = "gift"
        val page = open(5)
        takeButton(page)!!.performClick()
        AppHost.follow(page)
        assertEquals(setOf(5L), server.state.coupon.taken)
        assertNull(takeButton(page))
        assertTrue("Sencha 100 g" in AppHost.texts(page))
    }

    @Test
    fun aCouponWithoutProductsShowsOnlyTheCoupon() {
        server.state.couponUse.couponProducts.remove(5L)
        val texts = AppHost.texts(open(5))
        assertTrue(texts.toString(), "0 products" in texts)
        assertFalse(texts.toString(), "Sencha 100 g" in texts)
    }

    @Test
    fun aCouponTheShopDoesNotHoldOffersARetry() {
        val page = open(99)
        assertEquals(listOf(page.getString(R.string.coupon_common_error_retry)), AppHost.texts(page).filter { it != page.title })
    }

    @Test
    fun aLoadThatFailsOffersARetry() {
        val page = open(5) { server.close() }
        assertEquals(listOf(page.getString(R.string.coupon_common_error_retry)), AppHost.texts(page).filter { it != page.title })
    }
}
