/*
 * Opens the web cart from the main screen's bottom bar and long-presses the one long-clickable
 * Compose node in the cart's window, then looks for the debug fragment under the tag
 * "WebViewDebug". The debug mode preference is written before the cart opens. The first test
 * long-presses twice, showing the page and then removing it. The second checks that without the
 * preference the page never appears.
 */
package app.debug

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.module.shoppingcart.v2.debug.ShoppingCartDebugFragment
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shopserver.ShopServer

/** The web cart's debug page: a long press on its top bar's hidden corner shows it in debug mode, and hides it again; outside debug mode nothing shows. */
@RunWith(RobolectricTestRunner::class)
class CartDebugPageTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.webCart = true
        server.state.cartGuestsAllowed = true
    }

    @After
    fun stopServer() = server.close()

    private fun openCart(): ShoppingCartV2Activity {
        val main = AppHost.launch()
        val label = main.getString(R.string.bottom_nav_cart)
        AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
        // The cast fails if the cart tab started anything other than ShoppingCartV2Activity.
        return AppHost.followStarted() as ShoppingCartV2Activity
    }

    /** Long-presses the top bar's hidden corner (the one node that takes a long press). */
    private fun longPressCorner(activity: Activity) {
        val root = activity.window.decorView
        // Draws the decor view once into a bitmap. createBitmap rejects a zero width or height, so
        // each side is at least 1 for a window not yet laid out.
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        fun find(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(root)
        // single fails unless exactly one node, across every Compose root in the window, carries a
        // long-click action; that action is then invoked directly.
        nodes.single { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke()
        // Lets main-looper tasks due within the next 300 ms run, so whatever the long press
        // scheduled has run before debugPage looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * as? gives null both when no fragment has the tag and when the tagged fragment is of another
     * type.
     */
    private fun debugPage(cart: ShoppingCartV2Activity) = cart.supportFragmentManager.findFragmentByTag("WebViewDebug") as? ShoppingCartDebugFragment

    @Test
    fun longPressInDebugModeShowsTheCartPagesUrlAndLogAndASecondHidesIt() {
        // commit writes the preference synchronously, before the cart is opened.
        AppConfig2.prefs.edit().putBoolean("debugMode", true).commit()
        val cart = openCart()
        longPressCorner(cart)
        val page = debugPage(cart)!!
        assertTrue(page.dialog!!.isShowing)
        val text = (page.requireView() as TextView).text.toString()
        assertTrue(text, "/V2/ShoppingCart/Index?shopId=0" in text)
        longPressCorner(cart)
        assertNull(debugPage(cart))
    }

    @Test
    fun longPressOutsideDebugModeShowsNothing() {
        val cart = openCart()
        longPressCorner(cart)
        assertNull(debugPage(cart))
    }
}
