/*
 * Starts the app with AppHost.launch against a ShopServer and checks where the start settles and
 * what it shows: the shop home from a CMS page, an announcement dialog, a popup ad held to its
 * daily cap, and the offline page once the server is closed. Each test seeds server.state before
 * launching, so whatever the app fetches at start already holds that data.
 */
package app.start

import com.torlanix.MainActivity
import com.torlanix.WelcomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer

/** The program starts from the launcher intent through the welcome page, against the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Created as a field, so JUnit's fresh instance per test gives every test its own server;
     * pointAtServer aims the app at it and stopServer closes it.
     */
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() = AppHost.pointAt(server)

    @After
    fun stopServer() = server.close()

    @Test
    fun launcherReachesMainActivityShowingTheShopHome() {
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Title" to "Spring sale", "Text" to "Tea cups")))
        val activity = AppHost.launch()
        // The message names the settled activity and the server calls made, so a failure shows how
        // far the start got.
        assertTrue("settled on ${activity.javaClass.name}, calls ${server.calls()}", activity is MainActivity)
        // containsAll ignores order and extra calls: only that these three requests were made is
        // checked.
        assertTrue(server.calls().containsAll(listOf("FetchAppNotification", "FetchWelcomePageData", "AppEnableStatus")))
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Spring sale", "Tea cups")))
    }

    @Test
    fun announcementAtStartShowsItsMessage() {
        server.state.announcements += mapOf("code" to "201", "message" to "Closed on Monday", "announcementId" to 1, "frequency" to "Once")
        assertTrue(AppHost.launch() is MainActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertEquals("Closed on Monday", shadowOf(dialog).message.toString())
    }

    @Test
    fun popupAdShowsOnlyAsOftenAsItsDailyCap() {
        server.state.imageRoutePath = server.url() + "/img/"
        server.state.popupAds += mapOf("itemKey" to "ad-1", "title" to "Sale", "linkUrl" to "", "imageUrlMobile" to "ad.png",
            "displayFrequencyPerDay" to 1, "countdownSeconds" to 0, "mobileImageInfo" to mapOf("width" to 300, "height" to 400))
        // The same state is launched twice: the first launch must show the ad and the second must
        // not, since displayFrequencyPerDay is 1.
        assertNotNull((AppHost.launch() as MainActivity).popupAdDialog)
        assertNull((AppHost.launch() as MainActivity).popupAdDialog)
    }

    @Test
    fun serverDownShowsOfflinePage() {
        // Closing the server before launch leaves the app nothing to reach; the start is expected
        // to stop on WelcomePageActivity with its offlineView set.
        server.close()
        val activity = AppHost.launch()
        assertTrue(activity is WelcomePageActivity)
        assertNotNull((activity as WelcomePageActivity).offlineView)
    }
}
