/*
 * Each test starts a fresh server, points the app at it and gives the router the application as
 * its context before any link is routed. The first test launches the app by a full url link and
 * checks the screen, its single fragment, the exact address loaded and a control button. The
 * second reaches the same kind of page from the side menu's fan page row.
 */
package app.web

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.torlanix.fanpage.FanPageFragment
import android.webkit.WebView
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import app.start.FromStart
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** A web page opened in the app's own web view by a full url link, from the program's start. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the side menu's fan page row shows below the shop's store and info module rows.
@Config(qualifiers = "w400dp-h1600dp")
class WebPageTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun fullUrlLinkOpensThePageInTheAppsWebViewWithItsControls() {
        val page = "https://shop.example/about?tab=2"
        // Uri.encode turns the page into one path segment: the address becomes
        // "https%3A%2F%2Fshop.example%2Fabout%3Ftab%3D2", so its slashes and query stay inside the
        // link.
        val screen = AppHost.launch("torlanix://FullUrl/" + Uri.encode(page))
        assertTrue(screen.javaClass.name, screen is WebViewContentActivity)
        // single() throws unless exactly one fragment is attached, so an extra fragment fails the
        // test too.
        assertTrue((screen as FragmentActivity).supportFragmentManager.fragments.single() is WebViewWithControlsFragment)
        // The address must come back decoded and unchanged, query included.
        assertEquals(page, shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl)
        // An image button stands in for the page's controls.
        assertTrue(AppHost.find(screen, ImageButton::class.java) != null)
    }

    @Test
    fun sideMenusFanPageRowOpensTheShopsFanPage() {
        val menu = FromStart.sideMenu()
        (AppHost.find(menu, TextView::class.java) { it.text == "Fan page" }!!.parent as View).performClick()
        // Two hops: the row starts one activity, and that activity leads on to the screen holding
        // the fan page.
        val screen = AppHost.follow(AppHost.followStarted())
        assertTrue((screen as FragmentActivity).supportFragmentManager.fragments.any { it is FanPageFragment })
        assertEquals("https://www.facebook.com/teashop", shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl)
    }
}
