/*
 * Drives the wallet's card list against a local shop server across two kinds of screen: Compose
 * nodes, found and tapped through ComposeNodes, and View dialogs, whose texts AppHost.texts reads
 * after the main looper is idled. Tests shape the server state before the wallet opens, for
 * instance by flagging a card or naming banks. They then check the outcome on the server's own
 * user record, whose paymentMethods the server updates as the member acts. Each test starts from
 * openCardList, which leaves the wallet on the card list.
 */
package app.wallet

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import shopserver.WalletApi

/**
 * An active wallet's manage screen lists the member's cards; the card list sets the default card, adds and removes cards,
 * and offers instalments on a card open to them.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the passcode keyboard's last row shows under its forgotten-passcode entry.
@Config(qualifiers = "w400dp-h1000dp")
class ManagePaymentMethodsTest {
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User

    @Before
    fun setUp() {
        user = activeWalletMember(server)
        // A second card next to the member's first, so the list holds two; the tests rely on this
        // card being last and on 1881 to pick it out.
        server.state.wallet.addCard(user, "jcb", "Leaf Bank", "1881")
    }

    @After
    fun stopServer() = server.close()

    /**
     * The wallet home shows both card numbers masked; on the card list, the test looks for the
     * bare 1881 once Leaf Bank shows.
     */
    private fun openCardList(): Activity {
        val wallet = openWalletFromMemberTab(server)
        val root = { wallet.window.decorView }
        val texts = ComposeNodes.await(root, "**** 1881")
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea Bank", "**** 4242", "Leaf Bank", "**** 1881")))
        ComposeNodes.click(root(), wallet.getString(R.string.manage_credit_card_entry))
        assertTrue(ComposeNodes.await(root, "Leaf Bank").toString(), "1881" in ComposeNodes.texts(root()))
        return wallet
    }

    @Test
    fun cardOpenToInstalmentsOffersThemAndTheMemberAcceptsTheOffer() {
        // Takes the Leaf Bank card from setUp; its creditCard map is replaced by a copy with the
        // flag added, since + on a Map builds a new map.
        val card = user.paymentMethods.last()
        card["creditCard"] = (card["creditCard"] as Map<*, *>) + ("canApplyForInstalmentPlan" to true)
        // The offer is expected to list these banks one per line, in this order, as Leaf Bank then
        // Tea Bank.
        server.state.wallet.openBanks += listOf("Leaf Bank", "Tea Bank")
        val wallet = openCardList()
        ComposeNodes.click(wallet.window.decorView, wallet.getString(R.string.credit_card_installment_entry))
        // The offer is a View dialog, so queued main-thread work runs before its texts are read;
        // the same is done after accepting.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppHost.texts(wallet).toString(), AppHost.texts(wallet).containsAll(listOf(wallet.getString(R.string.open_instalment_title), "Leaf Bank\nTea Bank")))
        wallet.requireViewById<View>(R.id.open_instalment_positive_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppHost.texts(wallet).toString(), wallet.getString(R.string.open_instalment_accepted) in AppHost.texts(wallet))
    }

    @Test
    fun instalmentExplanationListsTheWalletsInstalmentBanksAndTheirMonths() {
        // Each bank's terms are joined with a slash and the banks with a newline: 3 and 6 give
        // Leaf Bank: 3/6 months, and 12 gives Tea Bank: 12 months.
        server.state.wallet.instalmentBanks += listOf(mapOf("bank" to "Leaf Bank", "terms" to listOf(3, 6)), mapOf("bank" to "Tea Bank", "terms" to listOf(12)))
        val wallet = openCardList()
        AppHost.find(wallet, TextView::class.java) { it.text == wallet.getString(R.string.credit_card_instalment_description) }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppHost.texts(wallet).toString(), "Leaf Bank: 3/6 months\nTea Bank: 12 months" in AppHost.texts(wallet))
    }

    @Test
    fun memberMakesAnotherCardTheDefault() {
        val wallet = openCardList()
        // The default card's entry is disabled, so the one that takes a tap is the other card's.
        ComposeNodes.click(wallet.window.decorView, wallet.getString(R.string.default_credit_card))
        AppHost.waitUntil({ ComposeNodes.settle(wallet.window.decorView) }) {
            // Waits on the server record, not the screen, so the new default has been saved and
            // not only shown.
            user.paymentMethods.any { it["isDefault"] == true && (it["creditCard"] as Map<*, *>)["lastFour"] == "1881" }
        }
        // Exactly one default, now the second card, with the order of the list unchanged.
        assertEquals(listOf(false, true), user.paymentMethods.map { it["isDefault"] })
    }

    @Test
    fun memberAddsACardOnTheCardForm() {
        val wallet = openCardList()
        ComposeNodes.click(wallet.window.decorView, wallet.getString(R.string.add_default_credit_card))
        val form = awaitCardForm(wallet)
        // The member fills in the card form on the page, which the server answers with the wallet's result link.
        val post = URL(form).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("cardNumber=4000123412349999&cardBrand=visa&issuer=Oolong+Bank".toByteArray()) }
        assertEquals(200, post.responseCode)
        val webView = AppHost.find(wallet, WebView::class.java)!!
        // No real page load happens, so the result link the page leads to is handed straight to
        // the WebView's client through a hand-made request, given as a main-frame GET.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("wallet-sdk-result://AddCard?status=Success")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val texts = ComposeNodes.await({ wallet.window.decorView }, "Oolong Bank")
        assertTrue(texts.toString(), texts.containsAll(listOf("Oolong Bank", "9999")))
    }

    @Test
    fun removingACardAsksForThePasscodeAndRefusesAWrongOne() {
        val wallet = openCardList()
        val root = { wallet.window.decorView }
        // The first card's delete icon is the first icon that takes a tap.
        ComposeNodes.clickIcon(root(), 0)
        val title = wallet.getString(R.string.passcode_enter_title)
        assertTrue(ComposeNodes.await(root, title).toString(), title in ComposeNodes.texts(root()))
        "111111".forEach { ComposeNodes.click(root(), it.toString()) }
        val incorrect = wallet.getString(R.string.passcode_enter_incorrect)
        assertTrue(ComposeNodes.await(root, incorrect).toString(), incorrect in ComposeNodes.texts(root()))
        "246810".forEach { ComposeNodes.click(root(), it.toString()) }
        // The wrong passcode removed nothing; after the right one, the only card left is 1881, so
        // the first card, 4242, is the one removed.
        AppHost.waitUntil({ ComposeNodes.settle(root()) }) { user.paymentMethods.size <= 1 }
        assertEquals(listOf("1881"), user.paymentMethods.map { (it["creditCard"] as Map<*, *>)["lastFour"] })
    }
}
