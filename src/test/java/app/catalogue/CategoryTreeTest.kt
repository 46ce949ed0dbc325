/*
 * Tests the category tree sheet opened from Kitchen's product page, against a server holding
 * Kitchen with Cups and Bowls and Garden with Seeds. The sheet is a dialog whose texts and taps go
 * through ComposeNodes rather than views. Choosing a category and confirming starts a new product
 * page for it. Confirming with nothing chosen closes the sheet and starts no activity.
 */
package app.catalogue

import android.view.View
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.R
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
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** The category tree sheet of a category's product page: it lists the shop's categories and switches the page to the one chosen. */
@RunWith(RobolectricTestRunner::class)
class CategoryTreeTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.categories += mapOf("id" to 10, "name" to "Kitchen", "childList" to listOf(
            mapOf("id" to 11, "name" to "Cups"), mapOf("id" to 12, "name" to "Bowls")))
        server.state.categories += mapOf("id" to 20, "name" to "Garden", "childList" to listOf(mapOf("id" to 21, "name" to "Seeds")))
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "CategoryIds" to listOf(11))
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Tomato seeds", "Price" to 30, "CategoryIds" to listOf(21))
    }

    @After
    fun stopServer() = server.close()

    /**
     * Goes from the main screen through the category tab to Kitchen's page, returning that page.
     */
    private fun openKitchen(): android.app.Activity {
        val main = AppHost.launch()
        AppHost.find(main, TextView::class.java) { it.text == main.getString(R.string.bottom_nav_category) }!!.performClick()
        val top = AppHost.followStarted()
        AppHost.find(top, TextView::class.java) { it.text == "Kitchen" }!!.performClick()
        return AppHost.followStarted()
    }

    @Test
    fun theSheetSwitchesToTheCategoryChosen() {
        val kitchen = openKitchen()
        AppHost.find(kitchen, TextView::class.java) { it.text == kitchen.getString(R.string.salepage_list_category_tree_title) }!!.performClick()
        // The 500 ms settle lets the sheet open before its dialog is read.
        AppHost.follow(kitchen, settleMillis = 500)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // textsOnce is given the condition the texts are expected to meet; the assertion after it
        // checks the returned list so that a failure prints it.
        val texts = ComposeNodes.textsOnce(sheet) { it.containsAll(listOf("Kitchen", "Cups", "Bowls", "Garden")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Kitchen", "Cups", "Bowls", "Garden")))
        // Seeds is under Garden and stays hidden until Garden is tapped.
        assertFalse(texts.toString(), "Seeds" in texts)
        click(sheet, "Garden")
        assertTrue("Seeds" in ComposeNodes.textsOnce(sheet) { "Seeds" in it })
        click(sheet, "Seeds")
        // Confirming starts the chosen category's product page, which followStarted then returns.
        click(sheet, kitchen.getString(R.string.ok))
        val seeds = AppHost.followStarted()
        assertEquals("Seeds", seeds.title)
        assertTrue(AppHost.texts(seeds).toString(), "Tomato seeds" in AppHost.texts(seeds))
    }

    @Test
    fun confirmingWithNothingChosenStaysOnThePage() {
        val kitchen = openKitchen()
        // Kitchen is removed after its page opened, so the sheet built afterwards does not list it
        // and nothing is preselected.
        server.state.categories.removeIf { it["id"] == 10 }
        AppHost.find(kitchen, TextView::class.java) { it.text == kitchen.getString(R.string.salepage_list_category_tree_title) }!!.performClick()
        AppHost.follow(kitchen, settleMillis = 500)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertFalse(texts(sheet).toString(), "Kitchen" in texts(sheet))
        click(sheet, kitchen.getString(R.string.ok))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Null means the confirm tap queued no activity start.
        assertEquals(null, shadowOf(AppHost.app).nextStartedActivity)
    }

    /**
     * Both helpers delegate to ComposeNodes, since the sheet's content is composed rather than
     * built from TextViews.
     */
    private fun texts(root: View) = ComposeNodes.texts(root)

    private fun click(root: View, text: String) = ComposeNodes.click(root, text)
}
