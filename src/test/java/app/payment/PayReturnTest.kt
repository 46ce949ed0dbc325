/*
 * Robolectric tests that start the app from payment return links or from the web cart, then check
 * which screen opens and what its WebView loads. Each test gets its own ShopServer. setUp points
 * the app and its router at that server and sets webCart and cartGuestsAllowed in its state, and
 * stopServer closes it. The return tests build a link with linePayReturn or by hand and read the
 * screen AppHost.launch returns. The hand-over tests call the cart WebView's client directly
 * through assertHandedOverWithOrderList, then read the intents the app started.
 */
package app.payment

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorWebFragment
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.web.MyTelriNexFragment
import com.torlanix.web.WebViewContentActivity
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * A payment's return: a payment app's return link, opened through DeepLinkActivity from the
 * program's start, and the pages the web cart's url handlers catch on the way back.
 */
@RunWith(RobolectricTestRunner::class)
class PayReturnTest {
    /**
     * JUnit creates a new instance for every test method, so each test runs against a server of
     * its own.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        // The router is given the application context before any link is launched.
        NyRouterCore.context = AppHost.app
        server.state.webCart = true
        server.state.cartGuestsAllowed = true
    }

    @After
    fun stopServer() = server.close()

    /**
     * Builds a return link whose url parameter is the whole page address, percent-encoded. For
     * "/V2/Pay/Finish?k=T1" the ':', '/', '?' and '=' become %3A, %2F, %3F and %3D, so the page's
     * own query stays inside the one parameter.
     */
    private fun linePayReturn(page: String) =
        "torlanix://LinePayConfirm?url=" + URLEncoder.encode(server.url() + page, "UTF-8")

    @Test
    fun linePayReturnOpensTheCheckoutPageAtItsResult() {
        val screen = AppHost.launch(linePayReturn("/V2/Pay/Finish?k=T1"))
        // single() fails unless the screen holds exactly one fragment, so this also checks that
        // nothing else was added.
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is MelnoLorWebFragment)
        // The WebView must load the decoded address, equal to what was encoded into the link.
        assertEquals(server.url() + "/V2/Pay/Finish?k=T1", shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl)
    }

    @Test
    fun failedLinePayConfirmationReopensTheCart() {
        // The returned page reports LinePaymentConfirmFailure, and the cart screen is expected
        // instead of that page.
        val screen = AppHost.launch(linePayReturn("/V2/ShoppingCart/Index?err=LinePaymentConfirmFailure"))
        assertTrue(screen.javaClass.name, screen is ShoppingCartV2Activity)
        val url = shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl
        // A contains test checks only the cart's path and shopId, so other parameters in the
        // loaded address don't matter.
        assertTrue(url, "/V2/ShoppingCart/Index?shopId=0" in url)
    }

    @Test
    fun returnLinkCarryingNoPageLeavesTheHomeScreen() {
        // This link has no url parameter, and the start screen is expected to stay.
        val screen = AppHost.launch("torlanix://JKOPay")
        assertTrue(screen.javaClass.name, screen is MainActivity)
    }

    @Test
    fun iCashPayReturnOpensTheCheckoutPageAtItsResult() {
        val screen = AppHost.launch("torlanix://ICashPay?url=" + URLEncoder.encode(server.url() + "/V2/Pay/Finish?k=T2", "UTF-8"))
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is MelnoLorWebFragment)
        assertEquals(server.url() + "/V2/Pay/Finish?k=T2", shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl)
    }

    @Test
    fun webCartHandsAnOrderPageToTheOrderList() =
        assertHandedOverWithOrderList(server.url() + "/V2/TelriNex/TelriNexDetail/TG001")

    @Test
    fun webCartHandsPxPayPlusToItsAppAndOpensTheOrderList() {
        // Registers the payment app's Url and package before the cart handles the link. The link
        // below differs from this Url in the case of its host.
        server.state.paymentApps["PXPayPlus"] = mapOf("Url" to "https://pxpay.example/", "PackageName" to "tw.pxpayplus")
        assertHandedOverWithOrderList("https://PXPAY.example/pay?order=TG1001")
    }

    @Test
    fun webCartHandsICashPayToItsAppAndOpensTheOrderList() {
        server.state.paymentApps["ICashPay"] = mapOf("Url" to "icashpay://pay", "PackageName" to "tw.icashpay")
        // Here the registered Url appears only inside the link's query, not as the link's address.
        assertHandedOverWithOrderList("https://shop.example/redirect?to=icashpay://pay/TG1001")
    }

    /**
     * From the start, the cart tab's web cart is asked to load [link]: it goes to the app that handles it,
     * the cart closes, and the order list opens in the app at the shop's order list page.
     */
    private fun assertHandedOverWithOrderList(link: String) {
        // Launched with no link. The cart is then reached through the bottom navigation label that
        // carries its string.
        val main = AppHost.launch()
        val label = main.getString(R.string.bottom_nav_cart)
        AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
        // The tap starts the cart screen, and followStarted returns it so its WebView can be
        // reached.
        val cart = AppHost.followStarted()
        val web = AppHost.find(cart, WebView::class.java)!!
        val page = Uri.parse(link)
        // A main-frame GET request with a user gesture and no headers, passed straight to the
        // client's shouldOverrideUrlLoading.
        val request = object : WebResourceRequest {
            override fun getUrl() = page
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took the link itself and the WebView does not load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        assertTrue(cart.isFinishing)
        // Work posted to the main looper runs here, before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every intent the application started; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(AppHost.app).nextStartedActivity }.toList()
        // Exactly one implicit intent, with no component, must carry the link itself as its data.
        assertEquals(page, started.single { it.component == null }.data)
        val orderList = started.single { it.component?.className == WebViewContentActivity::class.java.name }
        // The order list intent is only recorded, so its activity is built and set up from it
        // here.
        val orders = Robolectric.buildActivity(WebViewContentActivity::class.java, orderList).setup().get()
        val list = orders.supportFragmentManager.fragments.single()
        assertTrue(list.javaClass.name, list is MyTelriNexFragment)
        val url = shadowOf(AppHost.find(orders, WebView::class.java)!!).lastLoadedUrl
        // The expected address keeps the "?&" as the order list builds it and ends with shopId=0.
        assertTrue(url, url.endsWith("/V2/TelriNex/TelriNexList?&shopId=0"))
    }
}
