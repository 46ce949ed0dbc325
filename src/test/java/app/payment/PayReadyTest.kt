/*
 * Robolectric tests of the pay pages and the web cart's payment handling. Setup logs a member in
 * with a cart line, one pay type and one home delivery shipping. openPayPage then walks the cart's
 * steps until the checkout step places the order and adds TaiwanPayReadyFragment. Robolectric's
 * web view loads nothing, so tests call the web view client's callbacks directly to play out page
 * starts, link taps and intercepted requests. The web cart tests use a second path: the cart tab
 * opens ShoppingCartV2Activity, and payment events are posted to its controller's dispatcher.
 */
package app.payment

import app.cart.memberAndTeaCup
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsTracker
import app.deeplink2.TelriNexPrefs
import app.shipping.radio.ShippingRadioView
import app.start.AppHost
import checkout.radio.CheckoutRadioView
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment
import com.torlanix.module.shoppingcart.ui.payready.TaiwanPayReadyFragment
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyirouter.Router
import navigation.FragmentTransactionBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.LoginRoutes
import shopserver.CartApi
import shopserver.ShopServer

/**
 * The pay page, in the native cart's screen reached from the program's start: the cart's checkout step
 * (ShoppingCartCheckoutAndDeliveryFragment) places the order and hands the page its url.
 */
@RunWith(RobolectricTestRunner::class)
class PayReadyTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        memberAndTeaCup(server)
        CartApi.addLine(server, 42, 1, 2)
        // With a single pay type, the checkout step shows one radio for it, which openPayPage
        // clicks.
        server.state.cart.payTypes += mapOf("PayType" to "CreditCardOnce", "StatisticsTypeDef" to "CreditCardOnce", "DisplayName" to "Credit card")
        // The shipping's only delivery type is already selected, so picking the shipping completes
        // the delivery choice.
        server.state.checkout.shippings += mapOf(
            "Id" to 1, "Name" to "Home delivery", "ShippingProfileTypeDef" to "Home", "Fee" to 80, "TotalFee" to 80,
            "DeliveryTypeList" to listOf(mapOf("Id" to 10, "TypeName" to "Home delivery", "TemperatureTypeDef" to "Normal", "IsSelected" to true)),
        )
    }

    @After
    fun stopServer() = server.close()

    private fun openCartAsMember(): Activity = AppHost.follow(app.cart.openCartAsMember())

    /** The pay page as the checkout step opens it: the member takes the cart's next step, picks a shipping and a pay type and places the order. */
    private fun openPayPage(): TaiwanPayReadyFragment {
        val cart = openCartAsMember() as AppCompatActivity
        assertTrue(cart.javaClass.name, cart is ShoppingCartActivity)
        // Only a shown button with this id is clicked.
        AppHost.find(cart, Button::class.java) { it.id == R.id.shoppingcart_next_step_button && it.isShown }!!.performClick()
        // Each click is followed by AppHost.follow(cart), so the views it brings in are there for
        // the next lookup.
        AppHost.follow(cart)
        val step = cart.supportFragmentManager.fragments.filterIsInstance<ShoppingCartCheckoutAndDeliveryFragment>().single()
        AppHost.find(cart, ShippingRadioView::class.java)!!.performClick()
        AppHost.follow(cart)
        AppHost.find(cart, RadioButton::class.java) { it.parent is CheckoutRadioView }!!.performClick()
        AppHost.follow(cart)
        // Searching inside the step's own view selects the next-step button that belongs to the
        // checkout step.
        step.requireView().requireViewById<View>(R.id.shoppingcart_next_step_button).performClick()
        AppHost.follow(cart)
        // single fails unless exactly one pay page was added.
        return cart.supportFragmentManager.fragments.filterIsInstance<TaiwanPayReadyFragment>().single()
    }

    /** The pay page's url, as the shop answered the order placed. */
    private fun payUrl() = server.url() + "/Pay?k=" + server.state.checkout.orders.single()["Code"]

    /**
     * Adds a second pay page straight into the cart screen, skipping checkout, so a test can see
     * how a fresh page behaves.
     */
    private fun showPayPage(cart: AppCompatActivity): TaiwanPayReadyFragment {
        val page = TaiwanPayReadyFragment()
        page.arguments = Bundle().apply {
            putString("com.torlanix.extra.url", server.url() + "/Pay?k=K1")
            putBoolean("reinit.cookie.with.adtrack.id", true)
        }
        FragmentTransactionBuilder().apply {
            // AddStack adds the page on the back stack above what the content frame already shows.
            transactionMode = FragmentTransactionBuilder.TransactionMode.AddStack
            targetFragment = page
            containerId = R.id.shoppingcart_content_frame
            commit(cart)
        }
        // Runs the committed transaction so the page's view and web view exist when it returns.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun webOf(page: PayReadyFragment): WebView = page.getWebView()!!

    /** The texts of the dialog shown last, once what was posted has run. */
    private fun latestDialog(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return AppHost.dialogTexts()
    }

    @Test
    fun payPageOpensOnTheCheckoutsThirdStep() {
        val page = openPayPage()
        val web = webOf(page)
        assertEquals(payUrl(), shadowOf(web).lastLoadedUrl)
        // Calling the client's callback stands for the pay page starting to load, which shows the
        // step tabs on the third step.
        shadowOf(web).webViewClient.onPageStarted(web, payUrl(), null)
        val cart = page.requireActivity()
        assertEquals(View.VISIBLE, cart.requireViewById<View>(R.id.cl_shoppingcart_step_tab).visibility)
        assertEquals(cart.getString(R.string.shoppingcart_step3_tab), cart.requireViewById<TextView>(R.id.tv_shoppingcart_step3).text)
        // A page the pay page moves on to hides the steps.
        shadowOf(web).webViewClient.onPageStarted(web, server.url() + "/Pay/Finish?k=K1", null)
        assertEquals(View.GONE, cart.requireViewById<View>(R.id.cl_shoppingcart_step_tab).visibility)
    }

    @Test
    fun finishedPaymentReportsItsOrderOnce() {
        val page = openPayPage()
        val finish = server.url() + "/Pay/Finish?k=K1"
        // The cookie on the finish address carries the order code that the finished page reports
        // and stores.
        CookieManager.getInstance().setCookie(finish, "TelriNexCode=TG9001")
        fun purchases() = AnalyticsTracker.getInstance().events.filter { it.name == "sendPurchase" && "TG9001" in it.params }
        val web = webOf(page)
        shadowOf(web).webViewClient.onPageStarted(web, finish, null)
        // Exactly one purchase event names the order after the first finish.
        assertEquals(1, purchases().size)
        assertEquals("TG9001", TelriNexPrefs(page.requireContext()).telriNexCode)
        // A pay page opened again that finishes on the same order does not report it again.
        val again = showPayPage(page.requireActivity() as AppCompatActivity)
        shadowOf(webOf(again)).webViewClient.onPageStarted(webOf(again), finish, null)
        // The count stays at one with a fresh page, so the once-per-order rule holds across pages,
        // not only within one page.
        assertEquals(1, purchases().size)
    }

    @Test
    fun googlePayThatAnswersRefusedOffersAnotherWay() {
        val page = openPayPage()
        // The payment JSON names a total of 240 and asks for Google Pay, which leaves the page
        // waiting for that answer.
        page.onClickPaymentButton("""{"ShoppingCartV2":{"TotalPayment":240}}""", "GooglePay")
        // Google Pay's answer comes back to the cart's screen, which hands it to the pay page.
        val onResult = ShoppingCartActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        // onActivityResult is protected, so it is made accessible and called by reflection.
        onResult.isAccessible = true
        // RESULT_OK with no data Intent is an answer that carries no payment, and the page treats
        // it as refused.
        onResult.invoke(page.requireActivity(), 991, Activity.RESULT_OK, null)
        val cart = page.requireActivity()
        // Sets are compared, so the order of the dialog's message and its two button titles does
        // not matter.
        assertEquals(
            setOf(R.string.shoppingcart_google_pay_not_available, R.string.shoppingcart_google_pay_not_available_positive_title,
                R.string.shoppingcart_google_pay_not_available_negative_title).map { cart.getString(it) }.toSet(),
            latestDialog().toSet()
        )
    }

    @Test
    fun easyWalletChoiceShowsThatItIsNotAvailable() {
        val page = openPayPage()
        page.onClickPaymentButton("""{"Token":"T1"}""", "EasyWallet")
        // The dialog's first text is its message.
        assertEquals("EasyWallet is not available", latestDialog().first())
    }

    @Test
    fun backOnTheFinishedPageAsksBeforeGoingHome() {
        val page = openPayPage()
        val cart = page.requireActivity() as AppCompatActivity
        webOf(page).loadUrl(server.url() + "/Pay/Finish?k=K1")
        cart.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is a dialog fragment tagged with its class name.
        val ask = cart.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.name) as DialogFragment
        val dialog = ask.requireDialog() as AlertDialog
        assertEquals(cart.getString(R.string.PayReady_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The page stays until the member chooses to go home.
        assertTrue(page.isAdded)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming finishes the cart screen and starts the main screen.
        assertTrue(cart.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun globalPayPageRefusesToGoBackFromAPageOutsideTheShop() {
        val cart = openCartAsMember() as AppCompatActivity
        val page = GlobalPayReadyFragment()
        page.arguments = Bundle().apply { putString("com.torlanix.extra.url", server.url() + "/GlobalPay?k=K1") }
        FragmentTransactionBuilder().apply {
            transactionMode = FragmentTransactionBuilder.TransactionMode.AddStack
            targetFragment = page
            containerId = R.id.shoppingcart_content_frame
            commit(cart)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The address is outside the shop's server.
        webOf(page).loadUrl("https://pay.example.org/checkout")
        cart.onBackPressedDispatcher.onBackPressed()
        assertEquals(cart.getString(R.string.pay_ready_back_press_msg), latestDialog().first())
        // The refusal dialog shows and the page stays added.
        assertTrue(page.isAdded)
    }

    /** The web cart, for a shop whose cart is its web page, opened from the cart tab. */
    private fun openWebCart(): ShoppingCartV2Activity {
        // These flags make the shop's cart a web page and let visitors use it, so the cart tab
        // opens ShoppingCartV2Activity.
        server.state.webCart = true
        server.state.cartGuestsAllowed = true
        val main = AppHost.launch()
        val label = main.getString(R.string.bottom_nav_cart)
        AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
        // The cast fails the test if the cart tab started a different screen.
        return AppHost.followStarted() as ShoppingCartV2Activity
    }

    /** What the web view does with a link the page opens. */
    private fun open(web: WebView, link: String): Boolean {
        // Describes a top-level GET that the user tapped, with no headers.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handled the link itself; false lets the web view load it.
        return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
    }

    @Test
    fun webCartsTwoCTwoPPaymentLoadsItsPageAndHandsAlipayHkToItsApp() {
        val cart = openWebCart()
        val web = AppHost.find(cart, WebView::class.java)!!
        // Before a 2C2P payment starts, the AlipayHK app's link is not the web cart's to hand on.
        assertFalse(open(web, "alipayhk://platformapi/pay?order=T1"))
        // A Launch2C2P event posted to the page's bridge makes the web cart load its launchUrl.
        cart.cartViewModel.controller.dispatcher.postMessage("Payment", """{"eventName":"Launch2C2P","json":{"launchUrl":"${server.url()}/2c2p/pay?k=T1"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(server.url() + "/2c2p/pay?k=T1", shadowOf(web).lastLoadedUrl)
        // With the payment underway, the client claims the AlipayHK link and starts a view intent
        // for it.
        assertTrue(open(web, "alipayhk://platformapi/pay?order=T1"))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(cart).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("alipayhk://platformapi/pay?order=T1", started.dataString)
    }

    @Test
    fun twoCTwoPFinishClearsTheHistoryOnceItsPageHasLoaded() {
        val cart = openWebCart()
        val web = AppHost.find(cart, WebView::class.java)!!
        val done = "${server.url()}/V2/PayChannel/Default/TwoCTwoP/Finish?k=T1"
        // A subframe request to the back address carries the encoded finish address as its url
        // parameter.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${server.url()}/2c2p/back?url=" + Uri.encode(done))
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request)
        shadowOf(Looper.getMainLooper()).idle()
        // The web view loads the decoded finish address exactly.
        assertEquals(done, shadowOf(web).lastLoadedUrl)
        // Cleared while the finish page was still loading, the history would keep the payment page.
        assertFalse(shadowOf(web).wasClearHistoryCalled())
        // Progress 100 marks the finish page as fully loaded, and only then is the history
        // cleared.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertTrue(shadowOf(web).wasClearHistoryCalled())
    }
}
