/*
 * Checks the cart tab of a shop whose cart is the app's native cart. The tests cover opening the
 * cart as a member, the logout when the server reports a phantom member, profile prompts, a server
 * error, quantity changes, removal, e-coupons and a reach-quantity promotion page. Each test gets
 * its own ShopServer, seeded by memberAndTeaCup with two tea cups already in the cart, and opens
 * the cart with openCartAsMember, which logs in and taps the cart tab. Most tests call row to wait
 * for the cart's calculation, then compare the texts shown with totals worked out from the 120
 * price, along with the calls and state the server recorded.
 */
package app.cart

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.daldenex.reachqty.ShoppingCartReachQtyFragment
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.CartApi
import shopserver.ShopServer

/** The bottom navigation's cart tab, for a shop whose cart is the app's own (native) cart. */
@RunWith(RobolectricTestRunner::class)
class NativeCartTest {
    /**
     * JUnit builds one instance per test, so each test starts its own server.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        memberAndTeaCup(server)
        // Puts two of sale page 42, SKU 1, in the cart, so the cart opens at 2 x 120 = 240.
        CartApi.addLine(server, 42, 1, 2)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun cartTabOpensTheNativeCartAfterLogin() {
        val cart = openCartAsMember()
        // The failure message also lists the server's recorded calls.
        assertTrue(cart.javaClass.name + " " + server.calls(), cart is ShoppingCartActivity)
        val texts = AppHost.texts(cart)
        assertTrue(texts.toString(), cart.getString(R.string.actionbar_title_cart) in texts)
        assertTrue(server.calls().toString(), "GetShoppingCartV4" in server.calls())
    }

    @Test
    fun memberLoggedOutElsewhereIsLoggedOutWhenTheCartOpens() {
        // The server will report the member as phantom. Opening the cart then logs the member out,
        // and the tapped tab does not end on the cart activity.
        server.state.cart.phantomMember = true
        val cart = openCartAsMember()
        assertTrue(server.calls().toString(), "GetIsPhantomMember" in server.calls())
        assertFalse(AppConfig2.isLoggedIn())
        assertFalse(cart.javaClass.name, cart is ShoppingCartActivity)
    }

    @Test
    fun cartAsksAMemberWithAMissingProfileToCompleteIt() {
        // All three flags are on: registration is enabled, the profile is missing, and the prompt
        // is meant for the cart.
        server.state.cart.registrationSetting = mapOf("IsEnabled" to true, "IsProfileInfoMissing" to true, "IsPromptInShoppingCart" to true)
        val cart = openCartAsMember() as AppCompatActivity
        // The prompt is an AlertDialogFragment under its class name as its tag, and its dialog has
        // to be showing.
        val prompt = cart.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.name) as DialogFragment
        val dialog = prompt.requireDialog() as AlertDialog
        assertTrue(AppHost.texts(cart).toString(), dialog.isShowing)
        val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(cart.getString(R.string.registration_setting_shopping_cart_dialog_confirm_button_text), confirm.text)
        confirm.performClick()
        // Idling the looper lets the confirm's posted work run. The cart then finishes, and the
        // next screen started has the phone field that the login screen uses.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cart.isFinishing)
        AppHost.followStarted().requireViewById<CustomInputTextLayout>(R.id.id_et_phone)
    }

    @Test
    fun noPromptWhenTheShopDoesNotAskFromTheCart() {
        // The same setting with IsPromptInShoppingCart false: the setting is still fetched, but no
        // prompt fragment is added.
        server.state.cart.registrationSetting = mapOf("IsEnabled" to true, "IsProfileInfoMissing" to true, "IsPromptInShoppingCart" to false)
        val cart = openCartAsMember() as AppCompatActivity
        assertTrue(server.calls().toString(), "GetVIPMemberItemForRegistrationSetting" in server.calls())
        assertNull(cart.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.name))
    }

    @Test
    fun cartTheServerDoesNotGiveIsReportedAndNoPageIsShown() {
        // shopId changes to 9 inside beforeTap, after login and launch, so only the requests made
        // after the tap carry that shop id.
        val cart = openCartAsMember { server.state.shopId = 9 } as AppCompatActivity
        assertTrue(cart.javaClass.name, cart is ShoppingCartActivity)
        // The cart shows the error code ApiServer-101 as a toast, hides its progress bar, and
        // places nothing in its content frame.
        assertEquals("ApiServer-101", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, cart.requireViewById<View>(R.id.shoppingcart_progressbar).visibility)
        assertNull(cart.supportFragmentManager.findFragmentById(R.id.shoppingcart_content_frame))
    }

    /** The total to pay that the cart's summary row shows. */
    private fun total(cart: Activity): String = cart.requireViewById<TextView>(R.id.summary_totalpayment).text.toString()

    @Test
    fun cartListsWhatWasAddedWithItsQuantityAndPrice() {
        val cart = openCartAsMember()
        // row waits for the calculation; 2 x 120 = 240 appears in the row's payment and in the
        // summary total.
        val row = row(cart)
        assertTrue(AppHost.texts(cart).toString(), "Tea cup" in AppHost.texts(cart))
        assertEquals("2", row.getQtyNumber().text.toString())
        assertTrue(row.getPayment().text.toString(), "240" in row.getPayment().text.toString())
        assertTrue(server.calls().toString(), "CalculateShoppingCartV4" in server.calls())
        assertTrue(total(cart), "240" in total(cart))
    }

    @Test
    fun plusRaisesTheQuantityAndThePriceFollows() {
        val cart = openCartAsMember()
        // The row view is fetched again after the click, so the assertions read the recalculated
        // values.
        row(cart).getSkuIncreaseBtn().performClick()
        val row = row(cart)
        assertEquals("3", row.getQtyNumber().text.toString())
        assertTrue(row.getPayment().text.toString(), "360" in row.getPayment().text.toString())
        assertTrue(total(cart), "360" in total(cart))
        // The server's cart holds 3, and 3 x 120 = 360.
        assertEquals(3, server.state.cartItemCount)
    }

    @Test
    fun aQuantityTheShopCannotGiveIsRefusedAndTheRowKeepsItsQuantity() {
        val cart = openCartAsMember()
        val before = row(cart)
        // SKU 1's stock drops to 2 after the cart shows 2, so raising the quantity to 3 exceeds
        // it.
        server.state.salePages[42] = server.state.salePages[42]!! + ("SKUPropertySetList" to
            listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "Red", "SellingQty" to 2)))
        before.getSkuIncreaseBtn().performClick()
        val row = row(cart)
        // The refusal shows as an AlertDialog, and both the row and the server keep 2.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("2", row.getQtyNumber().text.toString())
        assertEquals(2, server.state.cartItemCount)
    }

    @Test
    fun aConfirmedRemovalTakesTheItemOutOfTheCart() {
        val cart = openCartAsMember()
        // The row's cancel button asks for confirmation, and the dialog's positive button gives
        // it.
        row(cart).requireViewById<View>(R.id.item_cancel_btn).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.follow(cart)
        assertTrue(server.calls().toString(), "DeleteShoppingCartItem" in server.calls())
        // No SalePageItemView remains, and the server's cart count is 0.
        assertNull(AppHost.find(cart, SalePageItemView::class.java))
        assertFalse(AppHost.texts(cart).toString(), "Tea cup" in AppHost.texts(cart))
        assertEquals(0, server.state.cartItemCount)
    }

    /** The member holds a $50 e-coupon for carts of $100 or more (slave id 7) and a $300 one for $1000 or more (8). */
    private fun memberHoldsTwoECoupons() {
        // The cart's 240 meets coupon 7's minimum of 100 but not coupon 8's minimum of 1000.
        server.state.cart.coupons += mapOf("Id" to 7, "CyteRoId" to 70, "DiscountPrice" to 50, "CyteRoUsingMinPrice" to 100, "TicketDisplayText" to "Fifty off")
        server.state.cart.coupons += mapOf("Id" to 8, "CyteRoId" to 80, "DiscountPrice" to 300, "CyteRoUsingMinPrice" to 1000, "TicketDisplayText" to "Big spender")
    }

    /**
     * requireViewById fails when the cart shows no coupon row.
     */
    private fun couponHint(cart: Activity): String = cart.requireViewById<TextView>(R.id.shoppingcart_coupon_block_hint).text.toString()

    @Test
    fun theCouponRowCountsTheECouponsTheCartCanUse() {
        memberHoldsTwoECoupons()
        val cart = openCartAsMember()
        row(cart)
        // At 240 only coupon 7 is usable, so the hint counts 1. Nothing has been applied, so the
        // total stays 240.
        assertEquals(cart.getString(R.string.shoppingcart_usable_ecoupons, 1), couponHint(cart))
        assertTrue(total(cart), "240" in total(cart))
    }

    @Test
    fun theCartsECouponComesOffItsTotalAndTheCouponRowSaysSo() {
        memberHoldsTwoECoupons()
        // Slave id 7 is selected on the server before the cart opens, so 240 - 50 = 190 and
        // cytero_layout is visible.
        server.state.cart.selectedCouponSlaveId = 7
        val cart = openCartAsMember()
        row(cart)
        assertTrue(couponHint(cart), "50" in couponHint(cart))
        assertTrue(total(cart), "190" in total(cart))
        assertEquals(View.VISIBLE, cart.requireViewById<View>(R.id.cytero_layout).visibility)
    }

    @Test
    fun noCouponRowForAMemberWithoutECoupons() {
        val cart = openCartAsMember()
        row(cart)
        // A member without coupons gets no hint view, so findViewById gives null.
        assertNull(cart.findViewById<View>(R.id.shoppingcart_coupon_block_hint))
    }

    @Test
    fun aCartThatFallsBelowItsECouponsMinimumLosesTheCoupon() {
        // Coupon 9 needs 200 and is selected, and the cart's 240 qualifies.
        server.state.cart.coupons += mapOf("Id" to 9, "CyteRoId" to 90, "DiscountPrice" to 50, "CyteRoUsingMinPrice" to 200, "TicketDisplayText" to "Fifty off 200")
        server.state.cart.selectedCouponSlaveId = 9
        val cart = openCartAsMember()
        // Lowering the quantity to 1 gives 120, below 200, so the coupon drops: the total is 120,
        // the hint counts 0 usable coupons, and cytero_layout is gone.
        row(cart).getSkuReduceBtn().performClick()
        val row = row(cart)
        assertEquals("1", row.getQtyNumber().text.toString())
        assertTrue(total(cart), "120" in total(cart))
        assertEquals(cart.getString(R.string.shoppingcart_usable_ecoupons, 0), couponHint(cart))
        assertEquals(View.GONE, cart.requireViewById<View>(R.id.cytero_layout).visibility)
    }
    @Test
    fun theCouponRowOpensTheSelectorWhereTheTickedECouponBecomesTheCarts() {
        memberHoldsTwoECoupons()
        val cart = openCartAsMember()
        openCouponSelector(cart)
        // Ticking Fifty off and pressing use makes it the cart's coupon, and row waits for the
        // recalculated 190.
        couponRow(cart, "Fifty off").requireViewById<View>(R.id.coupon_selector_item_checkbox).performClick()
        AppHost.follow(cart)
        cart.requireViewById<View>(R.id.coupon_selector_use_button).performClick()
        row(cart)
        assertTrue(couponHint(cart), "50" in couponHint(cart))
        assertTrue(total(cart), "190" in total(cart))
    }

    @Test
    fun anECouponTheCartFallsShortOfSaysHowMuchIsMissingAndCannotBeTicked() {
        memberHoldsTwoECoupons()
        val cart = openCartAsMember()
        openCouponSelector(cart)
        // Big spender needs 1000 and the cart holds 240, so the alarm text has to name the 760
        // that is missing, and its checkbox is disabled while Fifty off's stays enabled.
        val bigSpender = couponRow(cart, "Big spender")
        assertFalse(bigSpender.requireViewById<View>(R.id.coupon_selector_item_checkbox).isEnabled)
        val alarm = bigSpender.requireViewById<TextView>(R.id.coupon_selector_item_alarm_text).text.toString()
        assertTrue(alarm, "760" in alarm)
        assertTrue(couponRow(cart, "Fifty off").requireViewById<View>(R.id.coupon_selector_item_checkbox).isEnabled)
    }

    /** The tea cup is in promotion 5: any 3 for $300; the cart (2 from setUp) holds 4. */
    private fun fourTeaCupsInAReachQuantityPromotion() {
        // Promotion 5 applies to page 42: any 3 for 300.
        server.state.promotion.promotions[5] = mapOf("PromotionId" to 5, "Title" to "Any 3 for 300", "Description" to "Buy 3, pay 300",
            "PromotionConditionTypeDef" to "ReachQty", "ReachQty" to 3, "ReachPrice" to 300, "SalePageIds" to listOf(42))
        // Adds two more to setUp's two, so the cart holds 4.
        CartApi.addLine(server, 42, 1, 2)
    }

    /** Taps the promotion row of the tea cup's cart line. */
    private fun tapPromotionRow(cart: Activity) {
        // row comes first so the cart has calculated and the promotion title exists. The click
        // goes to the title's parent.
        row(cart)
        val title = AppHost.find(cart, TextView::class.java) { it.text == "Any 3 for 300" } ?: throw AssertionError(AppHost.texts(cart).toString())
        (title.parent as View).performClick()
        AppHost.follow(cart)
    }

    @Test
    fun aReachQuantityPromotionRowOpensItsPageWithItsRuleAndTheCartLinesInIt() {
        fourTeaCupsInAReachQuantityPromotion()
        val cart = openCartAsMember()
        tapPromotionRow(cart)
        val texts = AppHost.texts(cart)
        assertTrue(texts.toString(), "Buy 3, pay 300" in texts && "Tea cup x4" in texts)
        assertTrue(texts.toString(), cart.getString(R.string.shoppingcart_mysalepage_condition_qty, "3") in texts)
        assertTrue(texts.toString(), cart.getString(R.string.shoppingcart_not_match_promotion) in texts)
        assertTrue(texts.toString(), cart.getString(R.string.shoppingcart_salepage_qty_num, "4") in texts)
        // 4 cups at 120 each: three for 300 plus one at 120 gives 420.
        assertTrue(texts.toString(), texts.any { "420" in it })
    }

    @Test
    fun aReachQuantityPageThatCannotReachTheShopSaysSo() {
        fourTeaCupsInAReachQuantityPromotion()
        val cart = openCartAsMember()
        row(cart)
        // The server is closed after the cart has loaded, so the promotion page's own request
        // cannot reach it. The page fragment still replaces the content, a toast shows
        // ApiServer-101, and the rule text is absent.
        server.close()
        tapPromotionRow(cart)
        val page = (cart as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.shoppingcart_content_frame)
        assertTrue(page?.javaClass?.name, page is ShoppingCartReachQtyFragment)
        assertEquals("ApiServer-101", ShadowToast.getTextOfLatestToast())
        assertFalse(AppHost.texts(cart).toString(), "Buy 3, pay 300" in AppHost.texts(cart))
    }
}
