/*
 * Robolectric tests of bars that a shop defines in customUiPages on the ShopServer. Each page
 * holds a Header or Footer with Sections. A header also has a LayoutStructure that places section
 * ids in Center or Right. section() builds one section map with its id, type, action, optional URL
 * and custom name. The tests launch the app, find section labels as TextViews, tap them and check
 * which activity or intent is started next.
 */
package app.navigation

import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import app.start.AppHost
import com.torlanix.navigationpage.NavigationPageActivity
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.search.SearchPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The custom UI bars a shop sets up: the side menu's top bar and the home's bottom navigation, their sections and what a tap on one does. */
@RunWith(RobolectricTestRunner::class)
class CustomUiBarsTest {
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Custom UI is on for every test and this side bar header is shared by all; each footer
        // test adds its own Home page.
        server.state.customUiEnabled = true
        // The unplaced section is in Sections but in no LayoutStructure slot, so the menu must not
        // show its label.
        server.state.customUiPages["SideBar"] = mapOf(
            "Header" to mapOf(
                "Sections" to listOf(
                    section("cart", "BarIcon", "ShoppingCart", "My cart"),
                    section("find", "SearchBar", "Search", null),
                    section("unplaced", "BarIcon", "Member", "Not placed"),
                ),
                "LayoutStructure" to mapOf("Center" to listOf("find"), "Right" to listOf("cart")),
            ),
        )
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun homeFooterShowsTheShopsSectionsAndASectionOpensItsPageAndBecomesCurrent() {
        // A two-section footer, where the More section's SideBar action is expected to open the
        // navigation page.
        server.state.customUiPages["Home"] = mapOf(
            "Footer" to mapOf("Sections" to listOf(section("home", "BarIcon", "Home", "Start"), section("menu", "BarIcon", "SideBar", "More"))),
        )
        val main = AppHost.launch()
        val texts = AppHost.texts(main)
        // Category must be absent, so the footer lists only the shop's sections.
        assertTrue(texts.toString(), texts.containsAll(listOf("Start", "More")) && "Category" !in texts)
        val more = AppHost.find(main, TextView::class.java) { it.text == "More" }!!
        more.performClick()
        assertTrue(AppHost.followStarted() is NavigationPageActivity)
        // After the tap the More label must be bold, marking it current; a null typeface counts as
        // normal.
        assertEquals(Typeface.BOLD, more.typeface?.style ?: Typeface.NORMAL)
    }

    /**
     * Url sits under ActionMeta and is null unless given, and the custom name may be null, as for
     * the search bar.
     */
    private fun section(id: String, type: String, action: String, name: String?, url: String? = null) = mapOf(
        "SectionBaseInfo" to mapOf("SectionId" to id, "SectionType" to type, "Action" to action, "ActionMeta" to mapOf("Url" to url)),
        "CustomName" to mapOf("Text" to name),
    )

    @Test
    fun aFooterLinkToAnAppPageOpensItAndAnOutsideLinkGoesOut() {
        server.state.infoModule.videos += mapOf("Id" to 3, "Type" to "Video", "Title" to "Whisking matcha", "Subtitle" to "Two minutes", "PublishedDate" to "2026/04/01")
        // One link uses the app's own scheme and one an https address, so both routes are checked.
        server.state.customUiPages["Home"] = mapOf("Footer" to mapOf("Sections" to listOf(
            section("clips", "BarIcon", "CustomUrl", "Clips", "torlanix://VideoList"), section("blog", "BarIcon", "CustomUrl", "Blog", "https://blog.example/tea"))))
        val main = AppHost.launch()
        AppHost.find(main, TextView::class.java) { it.text == "Clips" }!!.performClick()
        val videos = AppHost.texts(AppHost.followStarted())
        assertTrue(videos.toString(), "Whisking matcha" in videos)
        AppHost.find(main, TextView::class.java) { it.text == "Blog" }!!.performClick()
        var out: Intent? = null
        // Waits until an activity start is recorded, keeping its intent, which must be an
        // ACTION_VIEW carrying the outside address.
        AppHost.waitUntil { shadowOf(AppHost.app).nextStartedActivity.also { out = it } != null }
        assertEquals(Intent.ACTION_VIEW, out?.action)
        assertEquals("https://blog.example/tea", out?.dataString)
    }

    @Test
    fun sideMenuTopBarShowsThePlacedSectionsAndTheirTapsOpenTheirPages() {
        val main = AppHost.launch()
        AppHost.find(main, TextView::class.java) { it.text == "Menu" }!!.performClick()
        val menu = AppHost.follow(AppHost.followStarted())
        val texts = AppHost.texts(menu)
        assertTrue(texts.toString(), texts.containsAll(listOf("Search", "My cart")))
        assertTrue(texts.toString(), "Not placed" !in texts)
        AppHost.find(menu, TextView::class.java) { it.text == "Search" }!!.performClick()
        val started = shadowOf(AppHost.app).nextStartedActivity
        // Search opens through a started activity whose targetName extra names the search fragment
        // class.
        assertEquals(SearchPageFragment::class.java.name, started.getStringExtra("targetName"))
    }
}
