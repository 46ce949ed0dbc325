/*
 * Robolectric tests of the side menu that the bottom navigation's Menu tab opens, run on a 400dp
 * by 1600dp screen. Each test gets its own shop server. Setup turns on the shop's CMS feature,
 * names the activity section, seeds one category with a sub-category, one without, and one
 * activity. Tests open the menu through FromStart, read its texts through AppHost and tap rows
 * with the local tap helper. One test closes the server early to check what the menu shows without
 * its sidebar data.
 */
package app.navigation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import barcode.BarCodeHelper
import com.torlanix.R
import com.torlanix.activity.ActivityDetailActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.navigationpage.NavigationPageActivity
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import shopserver.ShopServer

/** The side menu, opened by the bottom navigation's Menu tab: its rows, its expanding categories, the member barcode row, and a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SideMenuTest {
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() {
        AppHost.pointAt(server)
        server.state.features["cms"] = true
        // The ActivityMenu attributes give the activity section its title and caption, which the
        // first test expects as "Events" and "This month".
        server.state.sidebar.cmsSidebarAttributes = "{\"ActivityMenu\": {\"Title\": \"Events\", \"Caption\": \"This month\"}}"
        server.state.categories += mapOf("id" to 1, "name" to "Tea", "childList" to listOf(mapOf("id" to 11, "name" to "Green tea")))
        // Cups has no childList, so Tea is the only category that expands.
        server.state.categories += mapOf("id" to 2, "name" to "Cups")
        server.state.sidebar.activities += mapOf("activityId" to 5, "activityName" to "Spring fair")
    }

    @After
    fun stopServer() = server.close()

    /** Taps the side menu row titled [text]. */
    private fun tap(activity: Activity, text: String) {
        (AppHost.find(activity, TextView::class.java) { it.text == text }!!.parent as View).performClick()
        // Gives the tap's effects, such as a section expanding, time to run before texts are read
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun menuTabOpensTheSideMenuWithTheShopsRowsCategoriesAndActivities() {
        val menu = FromStart.sideMenu()
        assertTrue(menu is NavigationPageActivity)
        // The ordering checks below compare indexes in this list, so they rely on it following the
        // menu's rows from top to bottom.
        val texts = AppHost.texts(menu)
        assertTrue(texts.toString(), texts.containsAll(listOf("Menu", "This month", "Events", "Categories", "Tea", "Cups", "Sidebar item settings")))
        // The rows the shop's settings turn on: its stores, reward points, info modules, invite code and referee store.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sidebar item physicalstore info", "Sidebar item rewardpoint", "Articles", "Fan page",
            "Invite code sidebar entrance item title", "Referee store")))
        // The activity section comes before the category header, and the header comes before its
        // first category.
        assertTrue(texts.toString(), texts.indexOf("Events") < texts.indexOf("Categories") && texts.indexOf("Categories") < texts.indexOf("Tea"))
        tap(menu, "Events")
        // The activity's own row is hidden until its section's row is tapped.
        assertTrue(AppHost.texts(menu).toString(), "Spring fair" in AppHost.texts(menu))
        // The activity's row opens its page with the activity's id; the page is blank, as no first-commit file says what it shows (README).
        tap(menu, "Spring fair")
        val opened = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, opened.component!!.className)
        // The default 0 would show up as a failure if the extra were missing. The seeded
        // activity's id is 5.
        assertEquals(5, opened.getIntExtra("activityId", 0))
    }

    @Test
    fun categoryWithSubcategoriesExpandsAndCollapsesOnTap() {
        val menu = FromStart.sideMenu()
        assertTrue("Green tea" !in AppHost.texts(menu))
        tap(menu, "Tea")
        val texts = AppHost.texts(menu)
        // Expanded, the first sub-category follows its category with exactly one text between
        // them, for example at index 7 when "Tea" is at index 5.
        assertEquals(texts.toString(), texts.indexOf("Tea") + 2, texts.indexOf("Green tea"))
        tap(menu, "Tea")
        // A second tap on the same category collapses it again.
        assertTrue("Green tea" !in AppHost.texts(menu))
    }

    @Test
    fun videosRowOpensTheShopsVideoList() {
        // commit writes the preference synchronously, so the sidebar order is stored before the
        // menu reads it.
        AppConfig2.prefs.edit().putString("sidebarOrder", "InfoModule").commit()
        server.state.infoModule.videos += mapOf("Id" to 3, "Type" to "Video", "Title" to "Whisking matcha", "Subtitle" to "Two minutes", "PublishedDate" to "2026/04/01")
        tap(FromStart.sideMenu(), "Videos")
        // The Videos row starts a new screen, and followStarted moves on to it before its texts
        // are read.
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), texts.containsAll(listOf("Videos", "Whisking matcha", "Two minutes")))
    }

    @Test
    fun memberBarcodeRowShowsTheLoggedInMembersCode() {
        // The router gets the application as its context before the login flow routes through it.
        NyRouterCore.context = AppHost.app
        // The member is keyed by phone number. The "M501" expected below is built from this
        // MemberId.
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "BarCodeTypeDef" to "QRCode")
        FromStart.memberTabLogIn()
        // Opening the menu before the barcode is stored would leave the row nothing to show.
        AppHost.waitUntil { BarCodeHelper(AppHost.app).barCode.isNotEmpty() }
        val menu = FromStart.sideMenu()
        FromStart.tap(menu, menu.getString(R.string.sidebar_item_member_barcode))
        assertTrue(AppHost.dialogTexts().toString(), "M501" in AppHost.dialogTexts())
    }

    @Test
    fun failedSidebarLoadStillShowsTheMenusOwnRows() {
        val main = AppHost.launch()
        // Closing the server after launch but before the tap makes the sidebar request fail.
        server.close()
        AppHost.find(main, TextView::class.java) { it.text == "Menu" }!!.performClick()
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), texts.containsAll(listOf("Menu", "Sidebar section about", "Sidebar item settings")))
        // Categories come only from the server, so none appear; the menu's built-in rows still do.
        assertTrue(texts.toString(), "Tea" !in texts)
    }
}
