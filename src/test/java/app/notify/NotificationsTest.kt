/*
 * Robolectric tests of the notification center, opened by its deep link. Setup points the app at a
 * fresh shop server, gives the router the application context and logs in member 501 by member id.
 * Tests queue messages on the server per member id and launch the screen. They then wait with
 * textsOnce until an expected text appears. Clearing the member id turns the run into a visitor's.
 */
package app.notify

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.web.WebViewContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The member's notifications, opened by the notification center link from the program's start: the list, a tap on one, none, and a visitor. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
    }

    @After
    fun stopServer() = server.close()

    /**
     * Builds one message. The target type and the custom field together decide what a tap opens:
     * "FullUrl" with a link in the field opens that link. TimeLong is the message time in epoch
     * milliseconds.
     */
    private fun message(title: String, content: String, targetType: String, field: String) = mapOf("Var_Type" to "ShopAct",
        "Var_Title" to title, "Var_Content" to content, "Var_DateTime" to mapOf("TimeLong" to 1773000000000L),
        "Var_TargetType" to targetType, "Var_CustomField1" to field)

    @Test
    fun notificationCenterListsTheMembersMessagesAndATapOpensWhatOnePointsAt() {
        server.state.notify.send("501", "NormalMessage", message("Spring fair", "Tea tasting on Sunday", "FullUrl", "https://shop.example/fair"))
        // A message with an empty title still lists its content.
        server.state.notify.send("501", "NormalMessage", message("", "Your order shipped", "Unknown", ""))
        // Addressed to member 777, so member 501's list must not show it.
        server.state.notify.send("777", "NormalMessage", message("Not yours", "Someone else's", "Unknown", ""))
        val screen = AppHost.launch("torlanix://NotificationCenter")
        val texts = AppHost.textsOnce(screen) { "Spring fair" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring fair", "Tea tasting on Sunday", "Your order shipped")))
        assertTrue(texts.toString(), "Not yours" !in texts)
        (AppHost.find(screen, TextView::class.java) { it.text == "Spring fair" }!!.parent.parent as View).performClick()
        val page = AppHost.followStarted()
        assertTrue(page.javaClass.name, page is WebViewContentActivity)
        // The web page opened is the exact link stored in the message's custom field.
        assertEquals("https://shop.example/fair", shadowOf(AppHost.find(page, WebView::class.java)!!).lastLoadedUrl)
    }

    @Test
    fun memberWithoutMessagesIsToldSo() {
        val texts = AppHost.textsOnce(AppHost.launch("torlanix://NotificationCenter")) { "No notifications yet." in it }
        assertTrue(texts.toString(), "No notifications yet." in texts)
    }

    @Test
    fun visitorGetsNoMessagesButAnError() {
        // An empty member id stands for a visitor, who gets the load error rather than the
        // empty-list message.
        AppConfig2.setMemberId("")
        val texts = AppHost.textsOnce(AppHost.launch("torlanix://NotificationCenter")) { "Your notifications could not be loaded." in it }
        assertTrue(texts.toString(), "Your notifications could not be loaded." in texts)
    }
}
