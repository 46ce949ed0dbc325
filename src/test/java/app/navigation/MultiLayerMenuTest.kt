/*
 * Robolectric tests of the two-column side menu for a shop whose sidebar uses multi-layer
 * categories. JUnit makes a new instance for each test, so each test starts its own shop server in
 * the field and closes it afterwards. Before each test, setup points the app host at that server,
 * clears the sidebar status store and seeds two top categories, each with one sub-category, plus
 * one brand for category 2. The menu is drawn with Compose, so the tests read texts from the
 * semantics tree found under the window's views. They click by running the OnClick action of the
 * node nearest the matching text.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.start.AppHost
import app.start.FromStart
import com.torlanix.navigationpage.NavigationPageActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import sidebar.SidebarStatusStore

/** The multi-layer side menu of a shop with multi-layer categories: top categories, then the chosen one's sub-categories and brands. */
@RunWith(RobolectricTestRunner::class)
class MultiLayerMenuTest {
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() {
        AppHost.pointAt(server)
        // Cleared before the server's sidebar is configured, so each test starts with no stored
        // sidebar status.
        SidebarStatusStore.clear()
        server.state.sidebar.multiLayerCategories = true
        server.state.categories += mapOf("id" to 1, "name" to "Tea", "childList" to listOf(mapOf("id" to 11, "name" to "Green tea")))
        server.state.categories += mapOf("id" to 2, "name" to "Cups", "childList" to listOf(mapOf("id" to 21, "name" to "Mugs")))
        // Brands are keyed by the category id as a string, so only Cups (id 2) has a brand. Tea
        // has none, which is why "Recommended brands" is checked only after Cups is chosen.
        server.state.sidebar.categoryBrands["2"] = mutableListOf(mapOf("title" to "Clay House", "link" to "https://shop.example/brand/7"))
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun menuTabOpensTheTwoColumnMenuAndAChosenCategoryShowsItsSubcategoriesAndBrands() {
        val menu = AppHost.follow(FromStart.sideMenu())
        assertTrue(menu is NavigationPageActivity)
        // Waiting for "Green tea" shows that the first category, Tea, is selected when the menu
        // opens: its "All of" row and its sub-category are already in the right column.
        val first = textsOnceShown(menu, "Green tea")
        assertTrue(first.toString(), first.containsAll(listOf("Tea", "Cups", "Share this app", "All of Tea", "Green tea")))
        click(menu, "Cups")
        val second = textsOnceShown(menu, "Clay House")
        assertTrue(second.toString(), second.containsAll(listOf("All of Cups", "Mugs", "Recommended brands", "Clay House")))
        // The right column holds only the chosen category's children, so choosing Cups replaces
        // Tea's sub-category.
        assertTrue(second.toString(), "Green tea" !in second)
        click(menu, "Mugs")
        val opened = shadowOf(AppHost.app).nextStartedActivity
        // The category id may come either inside a Bundle extra or as a top-level extra. The code
        // takes the first Bundle extra that yields a value and otherwise reads it from the top
        // level. Mugs has id 21; if the id is missing, getInt gives 0 and the assertion fails.
        assertEquals(21, opened.extras?.let { extras -> extras.keySet().firstNotNullOfOrNull { (extras.get(it) as? android.os.Bundle)?.getInt("categoryId") } ?: extras.getInt("categoryId") })
    }

    @Test
    fun shareThisAppOffersTheShopsLinkInTheShareSheet() {
        val menu = AppHost.follow(FromStart.sideMenu())
        textsOnceShown(menu, "Share this app")
        click(menu, "Share this app")
        val chooser = shadowOf(AppHost.app).nextStartedActivity
        // The share sheet is a chooser, and the app's share intent sits inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(shared.toString(), shared!!.startsWith("http"))
    }

    /** The texts on [activity]'s screen once [text] is among them. */
    private fun textsOnceShown(activity: Activity, text: String): List<String> {
        var texts = emptyList<String>()
        // waitUntil may run the check many times. Each run stores its list, so the list returned
        // is the one in which the text was found.
        AppHost.waitUntil { text in texts(activity).also { texts = it } }
        return texts
    }

    /**
     * Nodes without a Text property are skipped, and a node with several text parts becomes one
     * space-joined string.
     */
    private fun texts(activity: Activity) = nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    private fun click(activity: Activity, text: String) {
        // The match must equal the whole text exactly. first throws if no node has it.
        val node = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        // The text's own node may not be clickable, so the search climbs through its parents to
        // the first node that carries an OnClick action.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's posted work and any animation run before the next lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The semantics nodes of [root]'s window. The host leaves the window's app visibility off, so
     * that the window lays out its changes it is turned on first, as the system does for a shown window.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        // getViewRootImpl and dispatchAppVisibility are hidden framework methods, so they are
        // reached by reflection.
        val viewRoot = View::class.java.getMethod("getViewRootImpl").invoke(root)
        viewRoot.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(viewRoot, true)
        // Runs the layout that turning visibility on posts, so the semantics tree reflects it
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            // The unmerged tree keeps each text as its own node instead of folding it into a
            // clickable parent, which click needs so it can match the text and then climb. The
            // walk is depth-first, with parents added before their children.
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(root)
        return out
    }
}
