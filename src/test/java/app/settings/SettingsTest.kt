/*
 * Drives the settings page through the running app under Robolectric against local ShopServer
 * instances, checking the debug menu's environment switch and the three outcomes of the update
 * check. Each test first points every host preference at `server`, opens settings from the side
 * menu, taps rows by their exact text, and waits for the answer: a new dialog, a new toast or a
 * started activity. The environment test also stores "qa."-prefixed host preferences holding
 * `qaServer`'s URL. The two servers return different home modules, so the texts on the home screen
 * show which server the app is using.
 */
package app.settings

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.FromStart
import com.torlanix.MainActivity
import com.torlanix.base.config.AppConfig2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import shopserver.ShopServer

/**
 * The settings page from the side menu: the update check and its dialog, and in debug mode the debug
 * menu, whose API environment switch points the app at another server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingsTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets freshly started
     * servers with empty state.
     */
    private val server = ShopServer.start()
    /**
     * Only the environment test sends requests here, but it is started and stopped for every test.
     */
    private val qaServer = ShopServer.start()

    /**
     * Runs before each test because each server instance has its own URL, and the app's host
     * preferences must name this test's server.
     */
    @Before
    fun pointAtServer() = AppHost.pointAt(server)

    /**
     * Both servers are closed here, including `qaServer` when the test never used it.
     */
    @After
    fun stopServers() {
        server.close()
        qaServer.close()
    }

    /**
     * The clickable row is the parent of the text view that carries the label, so the click goes
     * to the parent.
     */
    private fun openSettings(): Activity {
        val menu = FromStart.sideMenu()
        (AppHost.find(menu, TextView::class.java) { it.text == "Sidebar item settings" }!!.parent as View).performClick()
        // `followStarted` already waits until nothing more starts; following its result again adds
        // one more 1500 ms quiet period before the page is used.
        return AppHost.follow(AppHost.followStarted())
    }

    /**
     * `!!` ends the test with a NullPointerException if no text view on the screen has exactly
     * this text.
     */
    private fun tap(activity: Activity, text: String) = answered {
        AppHost.find(activity, TextView::class.java) { it.text == text }!!.performClick()
    }

    /** Runs [action], then the main looper until its answer shows: a new dialog or toast, or a started screen. */
    private fun answered(action: () -> Unit) {
        // The earlier dialog is kept so that the identity check (`!==`) below notices a new dialog
        // even while an older one is still on screen.
        val dialog = ShadowDialog.getLatestDialog()
        val toasts = ShadowToast.shownToastCount()
        action()
        // Each round advances the main looper by 100 ms, so delayed posts also run. The result of
        // `waitUntil` is ignored: if nothing answers within WAIT_MILLIS, the test continues and
        // fails at its own assertion.
        AppHost.waitUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) {
            // `peek` leaves the started intent in the queue, so a later `followStarted` can still
            // take it.
            ShadowDialog.getLatestDialog() !== dialog || ShadowToast.shownToastCount() > toasts || shadowOf(AppHost.app).peekNextStartedActivity() != null
        }
    }

    /** Taps the row titled [label] of the list dialog on top. */
    private fun pick(label: String) {
        // The cast fails if the dialog on top is not an AlertDialog.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // `first` throws if no row's `toString()` equals the label exactly.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        // The view for the row is made on the spot, and the index serves as both position and id.
        answered { list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong()) }
    }

    /** Opens the debug menu from the settings page and switches the API environment to [environment]; the app restarts. */
    private fun switchEnvironment(environment: String): Activity {
        // This row exists only when the debugMode preference is true (see the test that runs
        // without it).
        tap(openSettings(), "Debug menu")
        // The first pick opens the list of environments, and the second pick chooses one of them.
        pick("qa環境切換開關")
        pick(environment)
        return AppHost.follow(AppHost.followStarted())
    }

    @Test
    fun debugMenuSwitchesTheApiEnvironmentToTheQaServersAndBack() {
        // `commit` writes synchronously, so debug mode is stored before the settings page reads
        // it.
        AppConfig2.prefs.edit().putBoolean("debugMode", true).commit()
        // The home page is the CMS page keyed by the empty string, and its module title tells
        // which server answered.
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Title" to "Live sale", "Text" to "Tea cups")))
        qaServer.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Title" to "QA sale", "Text" to "Test cups")))
        val qaHosts = AppConfig2.prefs.edit()
        // This is the same nine host keys that `AppHost.pointAt` sets, each stored under the "qa."
        // prefix with `qaServer`'s URL.
        for (key in listOf(AppConfig2.KEY_API_HOST, AppConfig2.KEY_API2_HOST, AppConfig2.KEY_WEB_HOST, AppConfig2.KEY_CDN_HOST,
                AppConfig2.KEY_GATEWAY_HOST, AppConfig2.KEY_OTHER_HOST, AppConfig2.KEY_SECONDARY_HOST, AppConfig2.KEY_FTS_HOST, AppConfig2.KEY_STATIC_HOST)) qaHosts.putString("qa.$key", qaServer.url())
        qaHosts.commit()

        val qaHome = switchEnvironment("qa")
        assertTrue(qaHome is MainActivity)
        assertTrue(AppHost.texts(qaHome).toString(), "QA sale" in AppHost.texts(qaHome) && "Live sale" !in AppHost.texts(qaHome))

        // Switching back to production should use the unprefixed hosts, which `pointAt` set to
        // `server`.
        val liveHome = switchEnvironment("production")
        assertTrue(AppHost.texts(liveHome).toString(), "Live sale" in AppHost.texts(liveHome) && "QA sale" !in AppHost.texts(liveHome))
    }

    @Test
    fun outsideDebugModeTheSettingsPageHasNoDebugMenu() {
        val settings = openSettings()
        assertTrue("Check for updates" in AppHost.texts(settings))
        assertFalse("Debug menu" in AppHost.texts(settings))
    }

    @Test
    fun aNewerVersionAsksAndDownloadsTheShopsApk() {
        // The test name says the app should treat this version as newer than its own.
        server.state.appVersion = "99.0"
        tap(openSettings(), "Check for updates")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Version 99.0 is out. Update now?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button starts the download, and the DownloadManager request is made
        // asynchronously, so the next line waits for it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val downloads = shadowOf(AppHost.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        AppHost.waitUntil { downloads.requestCount > 0 }
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(server.url().trimEnd('/') + "/app/download/android?shopId=0"), shadowOf(downloads.getRequest(0)).uri)
    }

    @Test
    fun theSameVersionSaysItIsTheLatest() {
        // Per the test name, an empty version string should be answered as "nothing newer".
        server.state.appVersion = ""
        tap(openSettings(), "Check for updates")
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedCheckSaysSo() {
        val settings = openSettings()
        // The server is closed only after the page has loaded, so the update check's request is
        // the one that fails.
        server.close()
        tap(settings, "Check for updates")
        assertEquals("The newest version could not be checked. Please try again.", ShadowToast.getTextOfLatestToast())
    }
}
