package app.payment

import android.webkit.WebView
import app.start.AppHost
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorWebFragment
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyirouter.NyRouterCore
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** A payment app's return link, opened through DeepLinkActivity from the program's start. */
@RunWith(RobolectricTestRunner::class)
class PayReturnTest {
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

    private fun linePayReturn(page: String) =
        "torlanix://LinePayConfirm?url=" + URLEncoder.encode(server.url() + page, "UTF-8")

    @Test
    fun linePayReturnOpensTheCheckoutPageAtItsResult() {
        val screen = AppHost.launch(linePayReturn("/V2/Pay/Finish?k=T1"))
        val page = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is MelnoLorWebFragment)
        assertEquals(server.url() + "/V2/Pay/Finish?k=T1", shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl)
    }

    @Test
    fun failedLinePayConfirmationReopensTheCart() {
        val screen = AppHost.launch(linePayReturn("/V2/ShoppingCart/Index?err=LinePaymentConfirmFailure"))
        assertTrue(screen.javaClass.name, screen is ShoppingCartV2Activity)
        val url = shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, "/V2/ShoppingCart/Index?shopId=0" in url)
    }
}
