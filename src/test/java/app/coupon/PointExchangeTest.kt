/*
 * Walks a logged-in member from the member zone's points tile to the points page and on to the
 * point-exchange list, then exchanges a coupon there. setUp fixes the balance at 120 points and
 * lists two coupons priced at 100 and 300, so one is affordable and one isn't. openExchange adds
 * the member, settings and card that the path needs before logging in. exchange() taps a coupon's
 * row and accepts the dialog that follows. The tests then read the latest dialog's message and the
 * server's balance.
 */
package app.coupon

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import app.start.FromStart
import com.torlanix.R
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
import shopserver.MemberCardApi
import shopserver.ShopServer

/**
 * The point-exchange coupons, opened by the coupon button of the member's points page (from the member
 * zone's points tile): the member's points and the coupons they buy; a coupon is exchanged for points.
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

    /** Logs in, opens the points page from the member zone's points tile and taps its coupon button. */
    private fun openExchange(): Activity {
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
        listOf("IsShowLoyaltyPointInfo", "IsShowPointExchangeCyteRo", "IsEnableMembershipCard").forEach { server.state.vipSettings[it] = true }
        server.state.loyalty.pointHistoryTabs = false
        server.state.memberCards.kinds[1] = mapOf("Title" to "Gold card")
        server.state.memberCards.bound += MemberCardApi.Card("A100200300", 1).apply { online = true }
        AppHost.logIn()
        val zone = FromStart.memberTab()
        // The member zone is read only once "120", the balance from setUp, is among its texts, so
        // the points tile is clicked after the balance has loaded.
        ComposeNodes.textsOnce(zone.window.decorView) { "120" in it }
        ComposeNodes.click(zone.window.decorView, zone.getString(R.string.member_loyalty_point_my_point))
        val points = AppHost.follow(zone)
        // When the coupon button isn't found, the AssertionError carries the points page's texts
        // to show what was on screen instead.
        val coupons = AppHost.find(points, android.widget.Button::class.java) { it.id == R.id.member_loyalty_point_coupon_btn && it.isShown }
            ?: throw AssertionError(AppHost.texts(points).toString())
        coupons.performClick()
        return AppHost.followStarted()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun message(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Clicks the parent of the text showing name, which is the coupon's row, then the positive
     * button of the newest dialog. The message the tests read comes from the dialog that is latest
     * after the follow.
     */
    private fun exchange(screen: Activity, name: String) {
        (AppHost.find(screen, TextView::class.java) { it.text == name }!!.parent as android.view.View).performClick()
        (dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.follow(screen, settleMillis = 1000)
    }

    @Test
    fun theMemberExchangesPointsForACoupon() {
        val screen = openExchange()
        assertTrue(screen.javaClass.name, screen is IxvoZoListActivity)
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("120", "Tea voucher", "Cake voucher")))
        exchange(screen, "Tea voucher")
        assertEquals(screen.getString(CouponResString.coupon_point_exchange_list_exchange_success), message())
        // The Tea voucher's 100 points taken from 120 leaves 20.
        assertEquals(20.0, server.state.loyaltyPoints, 0.0)
        assertEquals(listOf(5L), server.state.exchangedCoupons)
    }

    @Test
    fun tooFewPointsShowTheServersMessage() {
        val screen = openExchange()
        // The Cake voucher costs 300 against a balance of 120, so the server refuses and the
        // balance stays at 120.
        exchange(screen, "Cake voucher")
        assertEquals("not enough points", message())
        assertEquals(120.0, server.state.loyaltyPoints, 0.0)
    }

    @Test
    fun noCouponsShowTheEmptyState() {
        // With no point coupons, the list's empty view is expected to be shown.
        server.state.pointCoupons.clear()
        val screen = openExchange()
        assertTrue(screen.findViewById<android.view.View>(pa.CouponMainResIds.coupon_point_exchange_empty)!!.isShown)
    }
}
