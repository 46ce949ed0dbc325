/*
 * Robolectric tests of the order status panel on the main screen. Setup logs in member 501 and
 * seeds one order with three steps, the second marked as current. Tests launch the main screen and
 * read the panel's texts and colours. One test changes the server's order and lets the poll
 * interval pass. Two tests wait until the stored display state says the panel is dismissed, then
 * check whether the status call was made.
 */
package app.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.TelriNexPreferences
import app.start.AppHost
import app.telrinex.ui.SheetAction
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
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
import shopserver.TelriNexApi
import java.time.Duration

/** The order status panel on the main screen: the member's order in progress, its steps and its page. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusPanelTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        server.state.telriNex.orders += TelriNexApi.Order("TG2400001").apply {
            status = "On its way"
            message = "The rider has picked up your order"
            bookingPeriod = "Today 14:00-15:00"
            address = "1 Xinyi Road"
            link = "https://shop.example/track/TG2400001"
            linkLabel = "Track the rider"
            // Step times are epoch milliseconds.
            steps += mapOf("mainMessage" to "Order placed", "subMessage" to "", "time" to 1700000000000L, "status" to "Placed")
            steps += mapOf("mainMessage" to "Picked up", "subMessage" to "By rider Lee", "time" to 1700000600000L, "status" to "PickedUp")
            // The step not yet reached has no time.
            steps += mapOf("mainMessage" to "Delivered", "subMessage" to "", "time" to null, "status" to "Delivered")
            // latestStep is a zero-based index, so 1 points at "Picked up". The colour checks
            // below rely on that.
            latestStep = 1
        }
    }

    @After
    fun stopServer() = server.close()

    /** Runs the main looper until the panel has been told to stay hidden (the mode it keeps). */
    private fun awaitDismissed() {
        // Waiting on the stored state, not the view, gives a point after which the panel's
        // decision is final.
        AppHost.waitUntil { TelriNexPreferences.getInstance(AppHost.app).displayState == SheetAction.Dismiss.value }
    }

    @Test
    fun memberSeesTheOrderInProgressOnTheMainScreenAndOpensItsPage() {
        val main = AppHost.launch()
        val texts = AppHost.textsOnce(main) { "Delivered" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("On its way", "Today 14:00-15:00", "1 Xinyi Road",
            "The rider has picked up your order", "Order placed", "Picked up", "By rider Lee", "Delivered", "Track the rider")))
        // The step the order is at is highlighted; the one still to come is not.
        val colour = { text: String -> AppHost.find(main, TextView::class.java) { it.text == text }!!.currentTextColor }
        // The current step's text colour differs from that of the step still to come.
        assertEquals(0xFF142280.toInt(), colour("Picked up"))
        assertEquals(0xFF4A4A4A.toInt(), colour("Delivered"))
        AppHost.find(main, TextView::class.java) { it.text == "Track the rider" }!!.performClick()
        val opened = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link opens outside the app as a plain view intent carrying the order's link.
        assertEquals("https://shop.example/track/TG2400001", opened.dataString)
    }

    @Test
    fun panelFollowsTheOrderWhileTheShopAsksForPolling() {
        // The shop asks for a refresh every 30 seconds.
        server.state.telriNex.pollingSeconds = 30
        val main = AppHost.launch()
        AppHost.textsOnce(main) { "On its way" in it }
        // The server's order changes in place after the panel first shows it.
        server.state.telriNex.orders[0].apply { status = "Delivered"; latestStep = 2 }
        // Idling 31 seconds moves past one 30-second interval, so the panel's next poll runs and
        // picks up the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val texts = AppHost.textsOnce(main) { "On its way" !in it }
        assertTrue(texts.toString(), "Delivered" in texts && "On its way" !in texts)
    }

    @Test
    fun noOrderInProgressShowsNoPanel() {
        server.state.telriNex.orders.clear()
        val main = AppHost.launch()
        awaitDismissed()
        // A member with no order still asks the server for status; the visitor test shows the call
        // is skipped when nobody is logged in.
        assertTrue("GetTelriNexStatus" in server.calls())
        assertFalse(main.findViewById<View>(R.id.expand_view)!!.isShown)
    }

    @Test
    fun visitorSeesNoPanel() {
        AppConfig2.setMemberId("")
        val main = AppHost.launch()
        awaitDismissed()
        val texts = AppHost.texts(main)
        assertFalse(texts.toString(), "On its way" in texts)
        assertFalse("GetTelriNexStatus" in server.calls())
    }
}
