/*
 * Shows MyCouponFragment inside the launched main activity and checks its list against the
 * server's coupon state. setUp makes three taken coupons: 5 still running, 6 used and 7 already
 * ended. show() adds the fragment and waits until the caller's condition holds on the screen's
 * texts. The assertions compare positions in the text list, so they check order as well as
 * presence.
 */
package app.coupon

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CouponType2
import com.torlanix.module.coupon.ui.my.MyCouponFragment
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * The older "my coupons" screen (MyCouponFragment, which nothing in the app opens: it is shown here in the
 * started program's main activity): the member's coupons with the used and expired ones apart, and the
 * refresh hint when the list can't be had.
 */
@RunWith(RobolectricTestRunner::class)
class MyCouponFragmentTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        server.state.coupon.coupons[5L] = mutableMapOf("CouponName" to "Tea 10% off", "Quantity" to 3,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
        server.state.coupon.coupons[6L] = mutableMapOf("CouponName" to "Cake for free", "Quantity" to 1,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4070908800000L)
        server.state.coupon.coupons[7L] = mutableMapOf("CouponName" to "Old soup deal", "Quantity" to 0,
            "StartDateTime" to 1577836800000L, "EndDateTime" to 1609459200000L)
        // All three coupons are taken, and 6 is also marked used, so its date range is expected
        // with the used title in front.
        server.state.coupon.taken += listOf(5L, 6L, 7L)
        server.state.coupon.used += 6L
    }

    @After
    fun tearDown() {
        server.close()
        AppConfig2.setMemberId("")
    }

    /** Shows the member's coupons in the started program's main activity and waits until [shown] holds. */
    private fun show(shown: (List<String>) -> Boolean): FragmentActivity {
        val host = AppHost.launch() as FragmentActivity
        val fragment = MyCouponFragment().apply { arguments = bundleOf("com.torlanix.module.coupon.ui.my.coupon.type" to CouponType2.All) }
        // commitNow adds the fragment at once, so the texts the wait polls already come from it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The wait's result isn't checked here. A list that never appears shows up instead as a
        // failure in the caller's assertions.
        AppHost.waitUntil { shown(AppHost.texts(host)) }
        return host
    }

    @Test
    fun listsTheMembersCouponsWithTheUsedAndExpiredApartAndUsesOne() {
        val host = show { "Old soup deal" in it }
        val texts = AppHost.texts(host)
        val used = host.getString(R.string.my_coupon_used_title)
        val expired = host.getString(R.string.my_coupon_expired_title)
        // Each expected text maps to its index in the screen's texts. The used and expired
        // coupons' ranges are expected with their titles prefixed and a space between.
        val order = listOf("Tea 10% off", "2026/03/01 - 2100/01/01", "Cake for free", "$used 2026/03/01 - 2099/01/01", "Old soup deal", "$expired 2020/01/01 - 2021/01/01").map { texts.indexOf(it) }
        // This check comes first because a missing text gives -1, which would sort to the front
        // and make the order check fail for the wrong reason.
        assertFalse(texts.toString(), -1 in order)
        assertEquals(texts.toString(), order.sorted(), order)
        // Clicks the first shown Use button; the activity it starts is read back as the app's next
        // started activity.
        AppHost.find(host, Button::class.java) { it.isShown && it.text == host.getString(R.string.coupon_detail_use_button) }!!.performClick()
        assertEquals(CouponOfflineUseActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun listTheShopCantGiveShowsTheRefreshHint() {
        // With shop id 99 the server gives no list, and the screen is expected to show the refresh
        // hint and none of the coupons.
        server.state.shopId = 99
        val host = show { AppHost.app.getString(R.string.coupon_refresh_hint) in it }
        val texts = AppHost.texts(host)
        assertTrue(texts.toString(), host.getString(R.string.coupon_refresh_hint) in texts)
        assertFalse("Tea 10% off" in texts)
    }
}
