/*
 * Robolectric tests of the member's order list and order detail pages, opened by the app's order
 * deep links. Each test sets the member id, launches a link and expects a single fragment of a
 * given type. It then checks the address of the last page that fragment's web view loaded. A
 * visitor, with an empty member id, lands on the login screen and gets no web view.
 */
package app.order

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.web.MyTelriNexDetailV2Fragment
import com.torlanix.web.MyTelriNexFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The member's order list and order detail web pages, opened by the app's order links through DeepLinkActivity from the program's start. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun orderListLinkShowsTheMembersOrderListPage() {
        AppConfig2.setMemberId("501")
        val screen = AppHost.launch("torlanix://TelriNexList")
        // single fails unless the screen holds exactly one fragment.
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is MyTelriNexFragment)
        val url = shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl
        // Only part of the address is checked, so any host or extra query text around it is
        // allowed.
        assertTrue(url, "/V2/TelriNex/TelriNexList?&shopId=0" in url)
    }

    @Test
    fun orderLinkShowsTheOrdersDetailPage() {
        AppConfig2.setMemberId("501")
        val screen = AppHost.launch("torlanix://TelriNexDetail/TG2400001")
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is MyTelriNexDetailV2Fragment)
        val url = shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl
        // The order code from the link's last path segment is passed to the detail page as
        // orderId.
        assertTrue(url, "/V2/LoyaltyPoint/TelriNexDetailRedirect?orderId=TG2400001&shopId=0" in url)
    }

    @Test
    fun visitorIsSentToLoginInsteadOfTheOrderList() {
        AppConfig2.setMemberId("")
        val screen = AppHost.launch("torlanix://TelriNexList")
        // The phone field, shown, marks the login screen; comparing with true also fails the test
        // when the view is absent.
        assertTrue(screen.javaClass.name, screen.findViewById<View>(R.id.id_et_phone)?.isShown == true)
        assertNull(AppHost.find(screen, WebView::class.java))
    }
}
