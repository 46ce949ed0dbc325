/*
 * Opens CouponDetailActivity by route for coupons seeded in a ShopServer, clicks its buttons and
 * the dialogs they raise, then checks the message shown and the server's state. After each click
 * that reaches the server, AppHost.follow runs before anything is read back. openTaken marks
 * coupon 5 as taken and presses use. An online coupon then offers a choice of way, and storePage
 * takes the store way to a web fragment; pickStore calls that fragment's JavaScript interface the
 * way the shop's page would. The point tests move the server's loyalty points and exchanged
 * coupons.
 */
package app.coupon

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import androidx.fragment.app.FragmentActivity
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * A coupon's detail page that a link opens: what it shows, taking the coupon, exchanging points for a point
 * coupon and giving the points back, using a taken coupon online or at a store, each with the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class CouponDetailTest {
    /**
     * A separate server per test instance, closed in tearDown.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        AppConfig2.setMemberId("501")
        // Coupon 5 is online unless openTaken changes that. Its name, description and date range
        // are the texts the first test expects.
        server.state.coupon.coupons[5L] = mutableMapOf("CouponName" to "Tea 10% off", "Description" to "10% off any tea", "Quantity" to 3,
            "IsOnline" to true, "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
    }

    @After
    fun tearDown() {
        server.close()
        AppConfig2.setMemberId("")
    }

    /**
     * Finds a Button whose text equals the given string resource; null when there is none, which
     * callers turn into a failure with !!.
     */
    private fun button(activity: CouponDetailActivity, text: Int): Button? =
        AppHost.find(activity, Button::class.java) { it.text == activity.getString(text) }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The message text of the AndroidX dialog shown last.
     */
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun linkOpensTheCouponAndTakingItShowsTheServersAnswer() {
        val detail = AppHost.launch("torlanix://Coupon/5") as CouponDetailActivity
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea 10% off", "10% off any tea", "2026/03/01 - 2100/01/01")))
        button(detail, R.string.coupon_detail_take_button)!!.performClick()
        // Lets the take call finish so its answer dialog is the latest one.
        AppHost.follow(detail)
        assertEquals("Tea 10% off is yours.", message())
        // Confirming the answer makes the page refresh. The take button then hides and the use
        // button shows, as the last two checks expect.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(detail)
        assertEquals(setOf(5L), server.state.coupon.taken)
        assertEquals(View.VISIBLE, button(detail, R.string.coupon_detail_use_button)!!.visibility)
        assertEquals(View.GONE, button(detail, R.string.coupon_detail_take_button)!!.visibility)
    }

    @Test
    fun shippingCouponShowsItsThresholdCapAndShippingWithoutButtons() {
        // A shipping coupon with a price threshold of 500 and a discount cap of 60.
        server.state.coupon.coupons[8L] = mutableMapOf("CouponName" to "Free delivery", "Quantity" to 3, "StartDateTime" to 1772323200000L,
            "EndDateTime" to 4102444800000L, "ShippingDiscountType" to "FreeShippingByPercent", "MaxDiscountLimit" to 60,
            "ShippingMethodText" to "Home delivery", "IsPriceThreshold" to true, "ThresholdPrice" to 500)
        val detail = AppHost.launch("torlanix://Coupon/8") as CouponDetailActivity
        val texts = AppHost.texts(detail)
        // Formatting the template with an empty argument gives its fixed wording, used as a prefix
        // to find the rule text whatever the price.
        val rule = texts.firstOrNull { it.startsWith(detail.getString(R.string.coupon_rule_price_threshold_unassigned_v4_price, "")) }
        // The cap is expected after the first newline of the same rule text.
        val cap = rule.orEmpty().substringAfter("\n")
        assertTrue(texts.toString(), "500" in rule.orEmpty() && cap.startsWith(detail.getString(R.string.coupon_shipping_coupon_upper_bound_limit, "")) && "60" in cap)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home delivery", detail.getString(R.string.coupon_detail_item_content_shipping_coupon_use_range))))
        // No button at all may be visible for this coupon.
        assertEquals(null, AppHost.find(detail, Button::class.java) { it.isShown })
    }

    @Test
    fun takingACouponNoneIsLeftOfShowsTheServersMessage() {
        // None left, so the server refuses and records nothing as taken.
        server.state.coupon.coupons[5L]!!["Quantity"] = 0
        val detail = AppHost.launch("torlanix://Coupon/5") as CouponDetailActivity
        button(detail, R.string.coupon_detail_take_button)!!.performClick()
        AppHost.follow(detail)
        assertEquals("All of this coupon have been taken.", message())
        assertTrue(server.state.coupon.taken.isEmpty())
    }

    @Test
    fun couponTheShopDoesNotHoldShowsTheEmptyPage() {
        val detail = AppHost.launch("torlanix://Coupon/99") as CouponDetailActivity
        // Apart from the activity title, the only text shown is the empty-list title.
        assertEquals(listOf(detail.getString(R.string.coupon_list_empty_title)), AppHost.texts(detail).filter { it != detail.title })
    }

    @Test
    fun pointCouponIsExchangedForPointsAndThePointsGivenBack() {
        // 500 points, against a point coupon 7 that costs 300.
        server.state.loyaltyPoints = 500.0
        server.state.pointCoupons += mapOf("Id" to 7L, "Name" to "Free cake", "TypeDef" to "Coupon", "ExchangePoint" to 300)
        val detail = AppHost.launch("torlanix://Coupon/7") as CouponDetailActivity
        assertTrue(AppHost.texts(detail).toString(), "Free cake" in AppHost.texts(detail))
        // The exchange button's label is the template filled with the coupon's cost.
        AppHost.find(detail, Button::class.java) { it.text == detail.getString(R.string.coupon_point_exchange_list_point_exchange, "300") }!!.performClick()
        // Confirms the exchange in the dialog the button raises.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(detail)
        assertEquals(detail.getString(R.string.coupon_point_exchange_list_exchange_success), message())
        // 500 - 300 = 200.
        assertEquals(200.0, server.state.loyaltyPoints, 0.0)
        // Closes the success dialog with its negative button before looking for the refund button.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.follow(detail)
        button(detail, R.string.coupon_detail_refund_button)!!.performClick()
        // Confirms the refund; the server gives the 300 back, which returns the balance to 500.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(detail)
        assertEquals(500.0, server.state.loyaltyPoints, 0.0)
        assertEquals(detail.getString(R.string.cancel_successed), ShadowToast.getTextOfLatestToast())
        // After a refund the page shows a toast and closes itself.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun refundTheShopRefusesShowsItsMessageAndKeepsTheCoupon() {
        server.state.pointCoupons += mapOf("Id" to 7L, "Name" to "Free cake", "TypeDef" to "Coupon", "ExchangePoint" to 300)
        // Coupon 7 already counts as exchanged, so the page opens with the refund button.
        server.state.exchangedCoupons += 7L
        val detail = AppHost.launch("torlanix://Coupon/7") as CouponDetailActivity
        // Switched off only after the page has loaded, so the button is there but the server
        // refuses it.
        server.state.coupon.refundEnabled = false
        button(detail, R.string.coupon_detail_refund_button)!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(detail)
        assertEquals("Points of exchanged coupons can't be given back.", message())
        assertEquals(View.VISIBLE, button(detail, R.string.coupon_detail_refund_button)!!.visibility)
        // No points were set for this test, and the refused refund credits none.
        assertEquals(0.0, server.state.loyaltyPoints, 0.0)
    }

    /**
     * Marks coupon 5 as taken with the given channel and presses use; the caller handles the
     * dialog that follows.
     */
    private fun openTaken(online: Boolean): CouponDetailActivity {
        server.state.coupon.coupons[5L]!!["IsOnline"] = online
        server.state.coupon.taken += 5L
        val detail = AppHost.launch("torlanix://Coupon/5") as CouponDetailActivity
        button(detail, R.string.coupon_detail_use_button)!!.performClick()
        return detail
    }

    private fun confirmUseAtStore(detail: CouponDetailActivity) {
        // The store confirmation shows the name and use-by date on two lines.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Tea 10% off\nUse by 2100/01/01"))
        // The confirm button is a view inside a custom dialog layout, so it is found by id rather
        // than as a dialog button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok)!!.performClick()
        AppHost.follow(detail)
    }

    @Test
    fun onlineCouponIsUsedInTheCartWithTheServersAnswer() {
        val detail = openTaken(online = true)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(detail)
        assertEquals(detail.getString(R.string.coupon_point_exchange_list_exchange_success), message())
        assertEquals(setOf(5L), server.state.coupon.used)
    }

    private fun storePage(): CouponSelectStoreWebViewFragment {
        val detail = openTaken(online = true)
        val way = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        (way.findViewById<View>(R.id.radio_button_shoppingcart)!!.parent as android.view.ViewGroup).getChildAt(2).performClick()
        way.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // follow returns the activity now in front, which hosts the store page. single() fails if
        // there is no such fragment or more than one.
        val holder = AppHost.follow(detail) as FragmentActivity
        return holder.supportFragmentManager.fragments.filterIsInstance<CouponSelectStoreWebViewFragment>().single()
    }

    /** The shop's page hands over the store the member picked; the member confirms it. */
    private fun pickStore(page: CouponSelectStoreWebViewFragment) {
        // The fragment registers this object on its WebView under "CouponSelectStore", and the
        // shop's page calls it from JavaScript.
        val choice = shadowOf(page.getWebView()).getJavascriptInterface("CouponSelectStore") as CouponSelectStoreWebViewFragment.StoreChoice
        // Hands over store S01, "Taipei Main", as the page would after the member chooses it.
        choice.selectStore(1, "S01", "Taipei Main")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Use Tea 10% off at Taipei Main?", message())
        val confirm = dialog()
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until a dialog other than the confirmation is the latest one, that is, until the
        // server's answer is shown.
        AppHost.follow(page.requireActivity(), until = { ShadowDialog.getLatestDialog() !== confirm })
    }

    @Test
    fun aStorePickedOnTheShopsPageUsesTheCouponThere() {
        val page = storePage()
        // The store page is loaded for coupon 5's id.
        assertTrue(shadowOf(page.getWebView()).lastLoadedUrl.endsWith("v2/Cytero/ExchangeLocation?cyteroId=5"))
        pickStore(page)
        assertEquals(page.getString(R.string.coupon_point_exchange_list_exchange_success), message())
        // The server records which store the coupon was used at.
        assertEquals(mapOf(5L to "S01"), server.state.coupon.usedAt)
    }

    @Test
    fun aStorePickForACouponUsedMeanwhileShowsTheServersMessage() {
        val page = storePage()
        // Marked used after the store page opened, so the page still loads but the server refuses
        // the pick.
        server.state.coupon.used += 5L
        pickStore(page)
        assertEquals("This coupon has been used.", message())
        assertTrue(server.state.coupon.usedAt.isEmpty())
    }

    @Test
    fun aStorePageThatCannotLoadOffersToLoadItAgain() {
        val page = storePage()
        val web = page.getWebView()!!
        // Replaces the store page first, so the retry below is seen as a new load of the store
        // page.
        web.loadUrl("about:blank")
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", web.url)
        assertEquals(page.getString(R.string.network_error), message())
        // The dialog's positive button is expected to load the store page again.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("v2/Cytero/ExchangeLocation?cyteroId=5"))
    }

    @Test
    fun storeCouponIsUsedOnceTheMemberConfirms() {
        val detail = openTaken(online = false)
        confirmUseAtStore(detail)
        assertEquals(detail.getString(R.string.coupon_point_exchange_list_exchange_success), message())
        assertEquals(setOf(5L), server.state.coupon.used)
    }

    @Test
    fun usingACouponAlreadyUsedShowsTheServersMessage() {
        // Already used before the page opens, so the server refuses the confirmation.
        server.state.coupon.used += 5L
        confirmUseAtStore(openTaken(online = false))
        assertEquals("This coupon has been used.", message())
    }
}
