/*
 * Reaches CouponOfflineUseActivity the way a member does. openOfflineUse seeds the coupon as
 * taken, opens the collected coupons, waits for its name, presses use and follows to the screen
 * that was started. The server's couponUse state decides what that screen gets: coupon 31's code
 * from setUp, extra used fields, a past-use-date flag, no code at all, or a closed server. Each
 * test then checks the texts, the barcode image or the error dialog, and whether the dialog's
 * button closes the screen.
 */
package app.coupon

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** A collected coupon used at the counter, from the use button of the member's collected coupons: the screen shows its barcode to scan, or why it can't. */
@RunWith(RobolectricTestRunner::class)
class CouponOfflineUseTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        // Only coupon 31 has a code entry; a test that opens coupon 32 gets none.
        server.state.couponUse.offlineCodes[31L] = mapOf("CouponName" to "Free coffee", "DisplayCode" to "CF-31", "BarCode" to "9900031",
            "BarCodeTypeDef" to "Code128", "UseEndDate" to "2027/01/31")
    }

    @After
    fun stopServer() = server.close()

    /** Opens the member's collected coupons by their link and taps the use button of coupon [couponId]. */
    private fun openOfflineUse(couponId: Long, afterStart: () -> Unit = {}): Activity {
        // Lists the coupon in the member's tab under the same name the code entry carries, so the
        // wait below can find it.
        server.state.coupon.coupons[couponId] = mutableMapOf("CouponName" to "Free coffee", "Quantity" to 0,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
        server.state.coupon.taken += couponId
        val centre = AppHost.launch("torlanix://MyCouponList")
        ComposeNodes.textsOnce(centre.window.decorView) { "Free coffee" in it }
        // Runs after the list has loaded and before use is pressed, so closing the server here
        // fails only the use screen's own call.
        afterStart()
        ComposeNodes.click(centre.window.decorView, centre.getString(com.torlanix.R.string.coupon_detail_use_button))
        // Returns the activity the use button started.
        return AppHost.followStarted()
    }

    private fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun theCouponsBarcodeIsShownForTheCounter() {
        val screen = openOfflineUse(31)
        assertTrue(screen is CouponOfflineUseActivity)
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Free coffee", "Use by 2027/01/31", "CF-31", "9900031")))
        // The barcode is drawn as a bitmap into an ImageView; any such image counts.
        val barcode = AppHost.find(screen, ImageView::class.java) { it.drawable is BitmapDrawable }
        assertNotNull(barcode)
    }

    @Test
    fun aCouponTheCounterTookShowsWhereAndWhen() {
        // Adds the use time and store to the existing code entry and keeps the rest of it.
        server.state.couponUse.offlineCodes[31L] = server.state.couponUse.offlineCodes[31L]!! + mapOf("UsedDateTime" to "2026/12/01 10:00", "UsedStoreName" to "Harbour store")
        val texts = AppHost.texts(openOfflineUse(31))
        assertTrue(texts.toString(), "Used 2026/12/01 10:00 at Harbour store" in texts)
    }

    @Test
    fun aCouponPastItsUseDateShowsWhyAndClosesTheScreen() {
        // Flags coupon 31 as past its use date, so the screen shows an error instead of the code.
        server.state.couponUse.pastUseDate += 31L
        val screen = openOfflineUse(31)
        assertEquals(screen.getString(couponres.CouponResString.coupon_offline_error_over_use_date_msg), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the error closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCouponTheMemberDoesNotHoldShowsTheErrorWithItsCode() {
        openOfflineUse(32)
        // Coupon 32 has no code entry, and the error message must end with the bracketed error
        // code.
        assertTrue(dialogMessage(), dialogMessage().endsWith("(99-CouponOfflineUse-CyteRo-001)"))
    }

    @Test
    fun aFailedCallOffersARetry() {
        // The server is closed after the list has loaded, so only the use screen's call fails.
        val screen = openOfflineUse(31) { server.close() }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(screen.getString(couponres.CouponResString.coupon_offline_error_data_error_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button gives up rather than retrying, and the screen closes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
