/*
 * Reaches the store chooser the way a member does. openChooser writes a gift coupon that is taken
 * at a store into the server, opens the coupon centre by its link, taps the take button and
 * returns the activity that started. take() picks a store, confirms and accepts the double-check
 * dialog, then waits for the next dialog with a message, which holds the outcome. press() and
 * dialogMessage() act on the latest dialog, so each call applies to whichever dialog appeared
 * last. Stores come from couponStores, keyed by coupon id, and only coupon 7 has any.
 */
package app.coupon

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** A coupon that is taken at a store opens the store chooser from the coupon centre's take button: the member picks a store and takes the coupon there. */
@RunWith(RobolectricTestRunner::class)
class CouponStoreChooseTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        // The StoreId values are what takenAtStore records and what the chooser hands back, so
        // picking Hill store yields 2.
        server.state.couponUse.couponStores[7L] = listOf(
            mapOf("StoreId" to 1, "StoreName" to "Harbour store", "Address" to "1 Quay Road"),
            mapOf("StoreId" to 2, "StoreName" to "Hill store", "Address" to "9 Summit Lane"))
    }

    @After
    fun stopServer() = server.close()

    /** Opens the coupon centre by its link and takes coupon [couponId], a gift taken at a store the member picks. */
    private fun openChooser(couponId: Long): Activity {
        // The coupon is written anew on each call, so openChooser(99) makes a coupon with no
        // stores, and its chooser shows the no-stores error.
        server.state.coupon.coupons[couponId] = mutableMapOf("CouponName" to "Store gift", "CouponType" to "Gift", "IsAssignLocationDispatched" to true,
            "Quantity" to 1, "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
        val centre = AppHost.launch("torlanix://CouponList")
        // The take button is clicked only once the coupon's name is among the composed texts, so
        // the click can't come before the list has loaded.
        ComposeNodes.textsOnce(centre.window.decorView) { "Store gift" in it }
        ComposeNodes.click(centre.window.decorView, centre.getString(com.torlanix.R.string.coupon_detail_take_button))
        return AppHost.followStarted()
    }

    private fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses a button of the dialog on top; the dialog hands the press on through the main looper. */
    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun take(chooser: Activity, store: String) {
        val root = chooser.window.decorView
        ComposeNodes.click(root, store)
        ComposeNodes.click(root, chooser.getString(couponres.CouponResString.coupon_store_selector_double_check_hint_confirm))
        press(DialogInterface.BUTTON_POSITIVE)
        // The double-check dialog is pressed first. Waiting for a shown dialog with a non-empty
        // message then catches the result dialog that follows the server's answer.
        ComposeNodes.textsOnce(root) { ShadowDialog.getLatestDialog()?.isShowing == true && dialogMessage().isNotEmpty() }
    }

    @Test
    fun theMemberTakesTheCouponAtThePickedStore() {
        val chooser = openChooser(7)
        assertTrue(chooser is CouponStoreChooseActivity)
        val texts = ComposeNodes.textsOnce(chooser.window.decorView) { "Hill store" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Harbour store", "1 Quay Road", "Hill store", "9 Summit Lane")))
        take(chooser, "Hill store")
        assertEquals("Coupon taken at Hill store.", dialogMessage())
        // Hill store's StoreId 2 is stored against coupon 7, and the same id comes back as the
        // storeId extra of the chooser's result.
        assertEquals(2L, server.state.couponUse.takenAtStore[7L])
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals(2L, shadowOf(chooser).resultIntent.getLongExtra("storeId", 0))
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun aCouponTakenAlreadyShowsTheServersMessageAndStaysOpen() {
        // Coupon 7 already counts as taken at store 1 before the chooser opens, so taking it again
        // brings the server's message.
        server.state.couponUse.takenAtStore[7L] = 1L
        val chooser = openChooser(7)
        ComposeNodes.textsOnce(chooser.window.decorView) { "Hill store" in it }
        take(chooser, "Harbour store")
        assertEquals("The coupon has been taken already.", dialogMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(!chooser.isFinishing)
    }

    @Test
    fun aCouponNoStoreTakesShowsTheErrorAndClosesTheChooser() {
        val chooser = openChooser(99)
        // No store is picked here. The wait ends once any dialog is showing after the chooser
        // opens, and that dialog carries the error.
        ComposeNodes.textsOnce(chooser.window.decorView) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("No stores take this coupon.", dialogMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(chooser.isFinishing)
    }
}
