/*
 * Runs the native cart's regular-order row under Robolectric against an in-process ShopServer.
 * setUp gives the server a member, one regular-order sale page with a single SKU, two delivery
 * periods and a delivery count, and puts that page in the cart before the app opens. Each test
 * opens the cart as the member, taps a dropdown on the row and picks an option in the dialog that
 * appears. It then checks the row's texts and the server's regular-order state. The refusal test
 * removes a period from the server after its dialog is open, so the pick is rejected and nothing
 * is stored.
 */
package app.cart

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.shoppingcart.ui.daldenex.regularpurchase.RegularPurchaseView
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.LoginRoutes
import shopserver.CartApi
import shopserver.ShopServer

/** A regular (subscription) order's delivery plan, set up on its row of the native cart. */
@RunWith(RobolectricTestRunner::class)
class RegularOrderTest {
    /**
     * Each test gets its own instance under JUnit, so each starts with a fresh server, which
     * stopServer closes afterwards.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
        // The RegularOrder shipping type is the condition under which the tests expect a
        // RegularPurchaseView row in the cart; its only SKU, id 1, has 5 units to sell.
        server.state.salePages[43] = mapOf(
            "Id" to 43, "Title" to "Coffee beans", "Price" to 300, "StatusDef" to "Normal", "HasSKU" to true,
            "SaleProductShippingTypeDef" to "RegularOrder",
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "1 kg", "SellingQty" to 5)),
        )
        // Ids matter: picking "Every month" is later checked as selectedPeriod Id 2.
        server.state.regularOrder.periods += mapOf("Id" to 1, "Name" to "Every week")
        server.state.regularOrder.periods += mapOf("Id" to 2, "Name" to "Every month")
        server.state.regularOrder.deliveryCount = 6
        // The cart line is created on the server before any screen opens, so the first cart load
        // already contains the row.
        CartApi.addLine(server, 43, 1, 1)
    }

    @After
    fun stopServer() = server.close()

    /** A member logs in, then taps the cart tab; returns the cart row's delivery plan once it shows. */
    private fun openPlan(): Pair<Activity, RegularPurchaseView> {
        // If no RegularPurchaseView is shown, the failure message lists every text on the cart
        // screen, so a failure shows what loaded instead.
        val cart = AppHost.follow(openCartAsMember())
        return cart to (AppHost.find(cart, RegularPurchaseView::class.java) { it.isShown } ?: throw AssertionError(AppHost.texts(cart).toString()))
    }

    /** The plan's period and count texts. */
    private fun choices(plan: RegularPurchaseView): List<String> =
        (0 until plan.childCount).map { (plan.getChildAt(it) as ViewGroup).requireViewById<TextView>(R.id.regular_purchase_dropdown_text).text.toString() }

    /** Picks the option [text] in the latest selection dialog. */
    private fun pick(cart: Activity, text: String) {
        // The dialog is read before the 300 ms settle, so the option search runs inside the dialog
        // the preceding tap opened.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        AppHost.follow(cart, settleMillis = 300)
        // Depth-first search for the first TextView whose text equals the option exactly; it
        // returns null when none matches, and the assertion then names the missing option.
        fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(dialog.window!!.decorView) ?: throw AssertionError("no option $text")).performClick()
    }

    @Test
    fun memberChoosesTheDeliveryPeriodAndCountOfTheRegularOrder() {
        val (cart, plan) = openPlan()
        // Before any pick, the period dropdown shows the select-period prompt.
        assertEquals(cart.getString(R.string.shoppingcart_regular_order_select_period), choices(plan)[0])
        plan.requireViewById<View>(R.id.regular_purchase_dropdown_text).performClick()
        pick(cart, "Every month")
        AppHost.follow(cart)
        // The row is looked up again instead of reusing plan, since it is read only after the cart
        // has followed the server's answer.
        val chosen = AppHost.find(cart, RegularPurchaseView::class.java) { it.isShown }!!
        assertEquals("Every month", choices(chosen)[0])
        assertEquals(2, server.state.regularOrder.selectedPeriod!!["Id"])
        // The count dialog is opened from the row itself, and its option is matched by the same
        // formatted string the row shows afterwards.
        chosen.performClick()
        pick(cart, cart.getString(R.string.shoppingcart_regular_order_delivery_count_option, "3"))
        AppHost.follow(cart)
        val counted = AppHost.find(cart, RegularPurchaseView::class.java) { it.isShown }!!
        assertEquals(listOf("Every month", cart.getString(R.string.shoppingcart_regular_order_delivery_count_option, "3")), choices(counted))
        // The 3 stored on the server matches the "3" formatted into the chosen option's text.
        assertEquals(3, server.state.regularOrder.selectedCount)
    }

    @Test
    fun aPeriodTheShopNoLongerOffersIsRefusedAndThePlanStaysUnset() {
        val (cart, plan) = openPlan()
        plan.requireViewById<View>(R.id.regular_purchase_dropdown_text).performClick()
        // The period is dropped after its dialog is open, so the dialog still lists "Every month"
        // but the server no longer accepts it.
        server.state.regularOrder.periods.removeIf { it["Id"] == 2 }
        pick(cart, "Every month")
        AppHost.follow(cart)
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(refusal.isShowing)
        assertEquals("this delivery period is not offered", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val row = AppHost.find(cart, RegularPurchaseView::class.java) { it.isShown }!!
        assertEquals(cart.getString(R.string.shoppingcart_regular_order_select_period), choices(row)[0])
        // Both the row's prompt and the server's null period show that the refused pick left the
        // plan unset.
        assertNull(server.state.regularOrder.selectedPeriod)
    }
}
