/*
 * Checks the shop-information screen reached from the side menu row "Sidebar item aboutus", using
 * a ShopServer whose `shopInfo` each test fills before the screen opens. The screen loads its
 * content off the main thread, so texts are read through `textsOnce`, which steps the looper until
 * the expected text appears. The customer service tab is reached by clicking the parent of its
 * label. The failed-load test closes the server after the side menu has loaded but before the row
 * is tapped.
 */
package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The shop's information, opened from the side menu: its summary and customer service tabs, and a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShopInformationTest {
    /**
     * Started anew for each test, because JUnit creates one instance per test method.
     */
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() = AppHost.pointAt(server)

    @After
    fun stopServer() = server.close()

    /** Opens the side menu from the Menu tab and taps its row titled [row]. */
    private fun openFromMenu(row: String): Activity {
        // The side menu needs a working server, which is why the failed-load test cannot use this
        // helper.
        val menu = FromStart.sideMenu()
        (AppHost.find(menu, TextView::class.java) { it.text == row }!!.parent as View).performClick()
        return AppHost.follow(AppHost.followStarted())
    }

    private fun showCustomerService(screen: Activity) {
        (AppHost.find(screen, TextView::class.java) { it.text == "Customer service" }!!.parent as View).performClick()
        // Idling runs the work posted by the tab switch, so the texts read next belong to the tab
        // that was just chosen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aboutUsShowsTheShopsSummaryAndItsCustomerService() {
        // This is stored as HTML; the assertions look for the paragraph's text without its tags.
        server.state.shopInfo.summaryHtml = "<p>Tea since 1920</p>"
        // `+=` appends one entry, shown as Name, two spaces, Value (for example "Hotline
        // 02-1234").
        server.state.shopInfo.customerServices += mapOf("Type" to "Phone", "Name" to "Hotline", "Value" to "02-1234")
        val screen = openFromMenu("Sidebar item aboutus")
        val texts = AppHost.textsOnce(screen) { "Tea since 1920" in it }
        // The customer service entry must not show on the summary tab, only on its own tab.
        assertTrue(texts.toString(), "Tea since 1920" in texts && "Hotline  02-1234" !in texts)
        showCustomerService(screen)
        // Switching tabs also hides the summary, so the two tabs never show their texts together.
        assertTrue(AppHost.texts(screen).toString(), "Hotline  02-1234" in AppHost.texts(screen) && "Tea since 1920" !in AppHost.texts(screen))
    }

    @Test
    fun shopWithoutSummaryStillShowsItsCustomerService() {
        // No summary is set, so the summary tab has nothing to show.
        server.state.shopInfo.customerServices += mapOf("Type" to "Email", "Name" to "Mail us", "Value" to "help@tea.test")
        val screen = openFromMenu("Sidebar item aboutus")
        showCustomerService(screen)
        // The returned texts are discarded; this call only waits until the entry has loaded.
        AppHost.textsOnce(screen) { "Mail us  help@tea.test" in it }
        assertTrue(AppHost.texts(screen).toString(), "Mail us  help@tea.test" in AppHost.texts(screen))
    }

    @Test
    fun failedLoadSaysSo() {
        // The menu is fetched while the server still runs; only the information request then
        // fails.
        val menu = FromStart.sideMenu()
        server.close()
        (AppHost.find(menu, TextView::class.java) { it.text == "Sidebar item aboutus" }!!.parent as View).performClick()
        val texts = AppHost.textsOnce(AppHost.follow(AppHost.followStarted())) { "The shop's information could not be loaded." in it }
        assertTrue(texts.toString(), "The shop's information could not be loaded." in texts)
        assertFalse(texts.toString(), "Hotline  02-1234" in texts)
    }
}
