package app.navigation

import android.graphics.Typeface
import android.widget.TextView
import app.start.AppHost
import com.torlanix.navigationpage.NavigationPageActivity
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
        server.state.customUiEnabled = true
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
        server.state.customUiPages["Home"] = mapOf(
            "Footer" to mapOf("Sections" to listOf(section("home", "BarIcon", "Home", "Start"), section("menu", "BarIcon", "SideBar", "More"))),
        )
        val main = AppHost.launch()
        val texts = AppHost.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Start", "More")) && "Category" !in texts)
        val more = AppHost.find(main, TextView::class.java) { it.text == "More" }!!
        more.performClick()
        assertTrue(AppHost.followStarted() is NavigationPageActivity)
        assertEquals(Typeface.BOLD, more.typeface?.style ?: Typeface.NORMAL)
    }

    private fun section(id: String, type: String, action: String, name: String?) = mapOf(
        "SectionBaseInfo" to mapOf("SectionId" to id, "SectionType" to type, "Action" to action),
        "CustomName" to mapOf("Text" to name),
    )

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
        assertEquals(SearchPageFragment::class.java.name, started.getStringExtra("targetName"))
    }
}
