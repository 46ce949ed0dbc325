package app.coupon

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.router.generated.CouponOfflineUseRouteFactory
import app.start.AppHost
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo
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

/** A collected coupon used at the counter (the route the coupon centre and the coupon history build, after the program's start): the screen shows its barcode to scan, or why it can't. */
@RunWith(RobolectricTestRunner::class)
class CouponOfflineUseTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        server.state.couponUse.offlineCodes[31L] = mapOf("CouponName" to "Free coffee", "DisplayCode" to "CF-31", "BarCode" to "9900031",
            "BarCodeTypeDef" to "Code128", "UseEndDate" to "2027/01/31")
    }

    @After
    fun stopServer() = server.close()

    private fun openOfflineUse(couponId: Long, afterStart: () -> Unit = {}): Activity {
        AppHost.launch()
        afterStart()
        val info = CouponOfflineUseActivityInfo(couponId, 1, CouponType.Gift, null, CouponVerificationType.POSScan, false)
        CouponOfflineUseRouteFactory.createRoute(CouponOfflineUseActivityArgs(info, null)).navigate(AppHost.app, null)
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
        val barcode = AppHost.find(screen, ImageView::class.java) { it.drawable is BitmapDrawable }
        assertNotNull(barcode)
    }

    @Test
    fun aCouponTheCounterTookShowsWhereAndWhen() {
        server.state.couponUse.offlineCodes[31L] = server.state.couponUse.offlineCodes[31L]!! + mapOf("UsedDateTime" to "2026/12/01 10:00", "UsedStoreName" to "Harbour store")
        val texts = AppHost.texts(openOfflineUse(31))
        assertTrue(texts.toString(), "Used 2026/12/01 10:00 at Harbour store" in texts)
    }

    @Test
    fun aCouponPastItsUseDateShowsWhyAndClosesTheScreen() {
        server.state.couponUse.pastUseDate += 31L
        val screen = openOfflineUse(31)
        assertEquals(screen.getString(couponres.CouponResString.coupon_offline_error_over_use_date_msg), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCouponTheMemberDoesNotHoldShowsTheErrorWithItsCode() {
        openOfflineUse(32)
        assertTrue(dialogMessage(), dialogMessage().endsWith("(99-CouponOfflineUse-CyteRo-001)"))
    }

    @Test
    fun aFailedCallOffersARetry() {
        val screen = openOfflineUse(31) { server.close() }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(screen.getString(couponres.CouponResString.coupon_offline_error_data_error_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
