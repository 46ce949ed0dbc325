package app.coupon

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import app.start.AppHost
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import com.torlanix.nineyirouter.NyRouterCore
import couponres.CouponResString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/**
 * The point-exchange coupons, opened after the program's start (the member zone's menu that leads
 * there is left out of the build, so the screen is started by its intent): the member's points and
 * the coupons they buy; a coupon is exchanged for points.
 */
@RunWith(RobolectricTestRunner::class)
class PointExchangeTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        server.state.loyaltyPoints = 120.0
        server.state.pointCoupons += mapOf("Id" to 5, "Name" to "Tea voucher", "TypeDef" to "Discount", "ExchangePoint" to 100)
        server.state.pointCoupons += mapOf("Id" to 6, "Name" to "Cake voucher", "TypeDef" to "Discount", "ExchangePoint" to 300)
    }

    @After
    fun stopServer() = server.close()

    private fun openExchange(): Activity {
        AppHost.launch()
        AppHost.app.startActivity(Intent(AppHost.app, IxvoZoListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return AppHost.followStarted()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun message(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun exchange(screen: Activity, name: String) {
        (AppHost.find(screen, TextView::class.java) { it.text == name }!!.parent as android.view.View).performClick()
        (dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(screen, settleMillis = 1000)
    }

    @Test
    fun theMemberExchangesPointsForACoupon() {
        val screen = openExchange()
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("120", "Tea voucher", "Cake voucher")))
        exchange(screen, "Tea voucher")
        assertEquals(screen.getString(CouponResString.coupon_point_exchange_list_exchange_success), message())
        assertEquals(20.0, server.state.loyaltyPoints, 0.0)
        assertEquals(listOf(5L), server.state.exchangedCoupons)
    }

    @Test
    fun tooFewPointsShowTheServersMessage() {
        val screen = openExchange()
        exchange(screen, "Cake voucher")
        assertEquals("not enough points", message())
        assertEquals(120.0, server.state.loyaltyPoints, 0.0)
    }

    @Test
    fun noCouponsShowTheEmptyState() {
        server.state.pointCoupons.clear()
        val screen = openExchange()
        assertTrue(screen.findViewById<android.view.View>(pa.CouponMainResIds.coupon_point_exchange_empty)!!.isShown)
    }
}
