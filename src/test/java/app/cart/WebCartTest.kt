/*
 * Checks where the bottom navigation's cart tab leads when the server marks the shop's cart as a
 * web page. With guests allowed, it opens ShoppingCartV2Activity loading the shop's cart URL.
 * Otherwise a guest does not reach that activity, and the app calls GetLineOAChannelInfo on the
 * server.
 */
package app.cart

import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The bottom navigation's cart tab, for a shop whose cart is its web page. */
@RunWith(RobolectricTestRunner::class)
class WebCartTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.webCart = true
    }

    @After
    fun stopServer() = server.close()

    /**
     * Launches the main screen, taps the text labelled with the cart string and returns whichever
     * activity that tap started.
     */
    private fun openCartTab(): android.app.Activity {
        val main = AppHost.launch()
        val label = main.getString(R.string.bottom_nav_cart)
        AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
        return AppHost.followStarted()
    }

    @Test
    fun cartTabOpensTheShopsWebCart() {
        server.state.cartGuestsAllowed = true
        val cart = openCartTab()
        assertTrue(cart.javaClass.name, cart is ShoppingCartV2Activity)
        val url = shadowOf(AppHost.find(cart, WebView::class.java)!!).lastLoadedUrl
        // Only the prefix is compared, so further query parameters after shopId do not fail the
        // test.
        assertTrue(url, url.startsWith("https://127.0.0.1/V2/ShoppingCart/Index?shopId=0"))
    }

    @Test
    fun guestGoesToLoginWhenTheShopKeepsTheCartForMembers() {
        assertFalse(openCartTab() is ShoppingCartV2Activity)
        // The server's recorded calls are the failure message; the GetLineOAChannelInfo call is
        // what this test takes as the move to login.
        assertTrue(server.calls().toString(), "GetLineOAChannelInfo" in server.calls())
    }
}
