/*
 * Checks the checkout-and-delivery step that follows the native cart. openCheckout logs in, adds
 * the tea cup through its product page and SKU dialog, opens the cart tab and presses next step,
 * then returns the step fragment that the tests work on. The ShopServer is seeded by
 * memberAndTeaCup plus two pay types and two shippings, and it records the shipping, pay type,
 * delivery types and orders that the step sends; the tests assert on that state and on the texts
 * shown. settle runs AppHost.follow on the step's activity after each click that goes to the
 * server. pickEvening and confirm cover the other-option page, and backTo brings the cart back to
 * the front once that page finishes.
 */
package app.cart

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.shipping.radio.ShippingRadioView
import app.start.AppHost
import checkout.radio.CheckoutRadioView
import com.torlanix.R
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity
import com.torlanix.module.shoppingcart.ui.payready.TaiwanPayReadyFragment
import com.torlanix.product.sku.ProductSKUDialogFragment
import com.torlanix.ui.AddShoppingCartButton
import navigation.ProductCardNavigator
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
import shopserver.ShopServer

/** Checkout and delivery: the native cart's next step, where the member picks a shipping and a pay type and places the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * JUnit builds one instance per test, so each test starts its own server.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        // memberAndTeaCup points the app at the server and adds the member and sale page 42; the
        // pay types and shippings below are added to that state.
        memberAndTeaCup(server)
        // The tests pick ATM by its display name, ATM transfer.
        server.state.cart.payTypes += listOf(
            mapOf("PayType" to "CreditCardOnce", "StatisticsTypeDef" to "CreditCardOnce", "DisplayName" to "Credit card"),
            mapOf("PayType" to "ATM", "StatisticsTypeDef" to "ATM", "DisplayName" to "ATM transfer"),
        )
        // Home delivery (id 1) costs 80 and Store pickup (id 2) is free. The refusal test removes
        // index 1, which is Store pickup.
        server.state.checkout.shippings += listOf(shipping(1, "Home delivery", "Home", 80), shipping(2, "Store pickup", "SevenElevenPickup", 0))
    }

    /**
     * Builds a shipping whose one delivery type is selected, shares the shipping's name and has id
     * id*10; for example shipping(1, ...) gets delivery type 10. Fee and TotalFee both take fee.
     */
    private fun shipping(id: Int, name: String, profile: String, fee: Int) = mapOf(
        "Id" to id, "Name" to name, "ShippingProfileTypeDef" to profile, "Fee" to fee, "TotalFee" to fee,
        "DeliveryTypeList" to listOf(mapOf("Id" to id * 10, "TypeName" to name, "TemperatureTypeDef" to "Normal", "IsSelected" to true)),
    )

    @After
    fun stopServer() = server.close()

    /** Logs in, puts the tea cup in the cart on its product page, opens the cart tab and takes the cart's next step. */
    private fun openCheckout(): ShoppingCartCheckoutAndDeliveryFragment {
        // Logging in comes first, so the product is added to the member's cart.
        AppHost.logIn()
        ProductCardNavigator.navigateToSalePage(42, true).navigate(AppHost.app, null)
        val product = AppHost.followStarted() as AppCompatActivity
        // The add-to-cart button opens the SKU dialog, which is found by its tag after follow. Red
        // has to be picked before the dialog's add-to-cart title is clicked.
        AppHost.find(product, AddShoppingCartButton::class.java)!!.performClick()
        AppHost.follow(product)
        val sku = (product.supportFragmentManager.findFragmentByTag("SkuFragment") as ProductSKUDialogFragment).requireView()
        chip(sku, "Red").performClick()
        sku.requireViewById<View>(R.id.layout_product_sku_addcart_title).performClick()
        AppHost.follow(product)
        val main = AppHost.launch()
        val label = main.getString(R.string.bottom_nav_cart)
        AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
        val cart = AppHost.followStarted() as AppCompatActivity
        // If the cart tab did not open the native cart, the failure message is the activity's
        // class name.
        assertTrue(cart.javaClass.name, cart is ShoppingCartActivity)
        // Only a shown next-step button is clicked, so a hidden view with the same id is skipped.
        AppHost.find(cart, Button::class.java) { it.id == R.id.shoppingcart_next_step_button && it.isShown }!!.performClick()
        AppHost.follow(cart)
        // single() fails unless exactly one checkout fragment is attached after the next step.
        return cart.supportFragmentManager.fragments.filterIsInstance<ShoppingCartCheckoutAndDeliveryFragment>().single()
    }

    /**
     * Searches depth first for a Button labelled label. A branch with no match throws
     * AssertionError, runCatching turns that into null so that firstNotNullOfOrNull tries the next
     * child, and only the outermost call lets the error escape.
     */
    private fun chip(view: View, label: String): Button =
        if (view is Button && view.text == label) view
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull {
            runCatching { chip((view as android.view.ViewGroup).getChildAt(it), label) }.getOrNull()
        } ?: throw AssertionError("no chip $label")

    /**
     * Follows the step's activity, so whatever a click on the step started has run before the test
     * asserts.
     */
    private fun settle(step: ShoppingCartCheckoutAndDeliveryFragment) = AppHost.follow(step.requireActivity())

    /**
     * Collects the views of type in depth-first order. A matching view is returned without
     * searching its children, so a match nested inside another match is not listed.
     */
    private fun <T : View> all(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (0 until ((root as? android.view.ViewGroup)?.childCount ?: 0)).flatMap { all((root as android.view.ViewGroup).getChildAt(it), type) }

    @Test
    fun checkoutTakesADeliveryAndAPaymentAndPlacesTheOrder() {
        val step = openCheckout()
        val texts = AppHost.texts(step.requireView())
        // Both shippings and both pay types from setUp appear on the step.
        assertTrue(texts.toString(), "Home delivery" in texts && "Store pickup" in texts && "Credit card" in texts && "ATM transfer" in texts)

        // Home delivery's row is clicked directly, whereas a pay type is picked through the one
        // RadioButton inside its CheckoutRadioView.
        all(step.requireView(), ShippingRadioView::class.java).first { "Home delivery" in AppHost.texts(it) }.performClick()
        settle(step)
        all(step.requireView(), CheckoutRadioView::class.java).first { "ATM transfer" in AppHost.texts(it) }
            .let { all(it, RadioButton::class.java).single() }.performClick()
        settle(step)
        // The server has recorded shipping 1 and the ATM pay type.
        assertEquals(1L, server.state.checkout.selectedShippingId)
        assertEquals("ATM", server.state.checkout.selectedPayType)
        // The total is the tea cup and the home delivery's fee.
        val total = step.requireView().requireViewById<TextView>(R.id.footer_total_payment).text.toString()
        // 120 for the tea cup plus 80 for home delivery gives 200. endsWith leaves whatever comes
        // before the number unchecked.
        assertTrue(total, total.endsWith("200"))

        step.requireView().requireViewById<View>(R.id.shoppingcart_next_step_button).performClick()
        settle(step)
        // single() requires that exactly one order was placed.
        val order = server.state.checkout.orders.single()
        assertEquals("ATM", order["PayType"])
        val pay = step.requireActivity().supportFragmentManager.fragments.filterIsInstance<TaiwanPayReadyFragment>().single()
        // The pay page's url argument is the server's /Pay address with the order's Code as k.
        assertEquals(server.url() + "/Pay?k=" + order["Code"], pay.requireArguments().getString("com.torlanix.extra.url"))
    }

    /** The cart comes back to the front as the system brings it back once the page over it closes. */
    private fun backTo(cart: android.app.Activity) {
        // Pauses the cart, then calls the activity's own performResume through reflection with
        // false and the reason "back". follow then lets whatever the resume starts run.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(cart)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(cart, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        AppHost.follow(cart)
    }

    /** Home delivery, chosen, offers a morning and an evening delivery; its other-option page is open on the evening one picked. */
    private fun pickEvening(): Pair<ShoppingCartCheckoutAndDeliveryFragment, android.app.Activity> {
        // Home delivery is given two delivery types: Morning (11), selected, and Evening (12), not
        // selected.
        server.state.checkout.shippings[0] = shipping(1, "Home delivery", "Home", 80) + mapOf("DeliveryTypeList" to listOf(
            mapOf("Id" to 11, "TypeName" to "Morning", "TemperatureTypeDef" to "Normal", "IsSelected" to true),
            mapOf("Id" to 12, "TypeName" to "Evening", "TemperatureTypeDef" to "Normal", "IsSelected" to false),
        ))
        val step = openCheckout()
        all(step.requireView(), ShippingRadioView::class.java).first { "Home delivery" in AppHost.texts(it) }.performClick()
        settle(step)
        val home = all(step.requireView(), ShippingRadioView::class.java).first { "Home delivery" in AppHost.texts(it) }
        // After home delivery is picked, its row shows only the selected type, Morning.
        assertTrue(AppHost.texts(home).toString(), "Morning" in AppHost.texts(home) && "Evening" !in AppHost.texts(home))
        home.requireViewById<View>(R.id.shipping_radio_other_option).performClick()
        val page = AppHost.followStarted()
        assertTrue(page.javaClass.name, page is ShoppingCartDeliveryOtherOptionActivity)
        val texts = AppHost.texts(page)
        // The other-option page lists the temperature and both delivery types.
        assertTrue(texts.toString(), "Normal temperature" in texts && "Morning" in texts && "Evening" in texts)
        (AppHost.find(page, TextView::class.java) { it.text == "Evening" }!!.parent as View).performClick()
        // Returns with the other-option page still open and Evening picked but not yet confirmed.
        return step to page
    }

    /** Confirms the page's picks; it closes and checkout shows again. */
    private fun confirm(step: ShoppingCartCheckoutAndDeliveryFragment, page: android.app.Activity) {
        AppHost.find(page, Button::class.java) { it.text == page.getString(R.string.shoppingcart_other_options_shipping_confirm) }!!.performClick()
        // Confirming has to finish the page; backTo then brings the cart back so that the step
        // acts on the pick.
        assertTrue(page.isFinishing)
        backTo(step.requireActivity())
    }

    @Test
    fun otherDeliveryOptionsPickAnotherDeliveryTypeOfTheChosenShipping() {
        val (step, page) = pickEvening()
        confirm(step, page)
        // The server now has delivery type 12, Evening, as the selection, and the home row shows
        // Evening in place of Morning.
        assertEquals(setOf("12"), server.state.checkout.selectedDeliveryTypeIds)
        val shown = AppHost.texts(all(step.requireView(), ShippingRadioView::class.java).first { "Home delivery" in AppHost.texts(it) })
        assertTrue(shown.toString(), "Evening" in shown && "Morning" !in shown)
    }

    @Test
    fun deliveryTypeTheShopNoLongerOffersIsRefusedAndTheLastCalculatedShows() {
        val (step, page) = pickEvening()
        @Suppress("UNCHECKED_CAST")
        val types = server.state.checkout.shippings[0]["DeliveryTypeList"] as List<Map<String, Any>>
        // Between picking and confirming, home delivery keeps only its first type, Morning (11),
        // so the confirmed Evening (12) is no longer offered.
        server.state.checkout.shippings[0] = server.state.checkout.shippings[0] + mapOf("DeliveryTypeList" to types.take(1))
        confirm(step, page)
        // The server's refusal shows in a dialog, the selection stays at 11, and the row shows the
        // last calculated type, Morning.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().any { "no such delivery type" in it })
        assertEquals(setOf("11"), server.state.checkout.selectedDeliveryTypeIds)
        val shown = AppHost.texts(all(step.requireView(), ShippingRadioView::class.java).first { "Home delivery" in AppHost.texts(it) })
        assertTrue(shown.toString(), "Morning" in shown && "Evening" !in shown)
    }

    /** The latest dialog, once what was posted has run. */
    private fun dialog(): AlertDialog {
        // Idles the main looper so that posted work has shown its dialog before the latest dialog
        // is taken. The cast fails if that dialog is not an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun orderWithoutAShippingIsRefusedWithTheShopsMessage() {
        val step = openCheckout()
        // A pay type is picked while no shipping is chosen.
        all(step.requireView(), CheckoutRadioView::class.java).first().let { all(it, RadioButton::class.java).single() }.performClick()
        settle(step)
        step.requireView().requireViewById<View>(R.id.shoppingcart_next_step_button).performClick()
        settle(step)
        // The shop's message shows in a dialog, no order is placed, and no pay page is added.
        assertTrue(AppHost.dialogTexts().toString(), "choose a shipping" in AppHost.dialogTexts())
        assertTrue(server.state.checkout.orders.isEmpty())
        assertTrue(step.requireActivity().supportFragmentManager.fragments.none { it is TaiwanPayReadyFragment })
    }

    @Test
    fun shippingTheShopNoLongerOffersIsRefusedAndBackReturnsToTheCart() {
        val step = openCheckout()
        // Store pickup is removed after the step has shown it, so clicking it asks for a shipping
        // the server no longer offers.
        server.state.checkout.shippings.removeAt(1)
        all(step.requireView(), ShippingRadioView::class.java).first { "Store pickup" in AppHost.texts(it) }.performClick()
        settle(step)
        val refusal = dialog()
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().any { "no such shipping" in it })
        // After the refusal, the server holds no shipping and no shipping radio is left checked.
        assertNull(server.state.checkout.selectedShippingId)
        assertTrue(all(step.requireView(), ShippingRadioView::class.java).none { all(it, RadioButton::class.java).single().isChecked })
        // Its button has the cart loaded again, and the cart's page shows in place of the checkout step.
        val cart = step.requireActivity()
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.follow(cart)
        assertFalse(step.isAdded)
        assertTrue(AppHost.texts(cart).toString(), "Tea cup" in AppHost.texts(cart))
    }
}
