package app.wallet

import android.app.Activity
import android.widget.EditText
import app.start.AppHost
import app.start.ComposeNodes
import app.start.FromStart
import com.garravio.sdk.wallet.WalletActivity
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2
import com.torlanix.nineyirouter.Router
import ecarrier.QrCodeImageLoader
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
import shopserver.WalletApi

/**
 * The wallet's pay offline entry asks for the passcode and shows the default stored value card's
 * pay code as a QR code; the store takes the payment with it and the screen shows the result,
 * which it polls. An expired code is blanked; a refused payment or a failed poll is reported.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the passcode keyboard's last row shows under its forgotten-passcode entry.
@Config(qualifiers = "w400dp-h1000dp")
class PayOfflineTest {
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User

    @Before
    fun setUp() {
        user = activeWalletMember(server)
        server.state.wallet.addStoredValue(user, "SV00012345", 500)
    }

    @After
    fun stopServer() = server.close()

    /** Opens the wallet from the member tab and its pay offline entry, enters the passcode and waits for the pay code. */
    private fun showPayCode(): Activity {
        val wallet = openWalletFromMemberTab(server)
        val root = { wallet.window.decorView }
        val entry = wallet.getString(R.string.pay_offline_entry_title)
        assertTrue(ComposeNodes.await(root, entry).toString(), entry in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), entry)
        return enterPasscodeForPayCode(wallet)
    }

    /** Enters the passcode on the passcode entry and waits for the pay code. */
    private fun enterPasscodeForPayCode(wallet: Activity): Activity {
        val root = { wallet.window.decorView }
        val title = wallet.getString(R.string.passcode_enter_title)
        assertTrue(ComposeNodes.await(root, title).toString(), title in ComposeNodes.texts(root()))
        "246810".forEach { ComposeNodes.click(root(), it.toString()) }
        val shown = wallet.getString(R.string.stop_before_transaction_completed)
        val texts = ComposeNodes.await(root, shown)
        assertTrue(texts.toString(), texts.containsAll(listOf(shown, "SV00012345", "$500")))
        return wallet
    }

    private fun payCode(): String = server.state.wallet.payCodes.keys.single()

    @Test
    fun theCarrierTheCarrierDialogSavedShowsAboveThePayCodeAndOpensOnATap() {
        // The member's carrier, as the carrier dialog loads and keeps it when it opens.
        server.state.loyalty.carrierCodes[501] = "/ABC+123"
        Router.build(QrCodeImageLoader.ROUTE).navigate(AppHost.app, null)
        AppHost.followStarted { it.findViewById<EditText>(R.id.e_invoice_carrier_input)?.text?.toString() == "/ABC+123" }
        val root = showPayCode().window.decorView
        assertEquals(1, ComposeNodes.texts(root).count { it == "/ABC+123" })
        ComposeNodes.click(root, "/ABC+123")
        assertEquals(ComposeNodes.texts(root).toString(), 2, ComposeNodes.texts(root).count { it == "/ABC+123" })
    }

    @Test
    fun theStoreTakesThePaymentWithThePayCode() {
        val wallet = showPayCode()
        assertEquals("Success", server.state.wallet.payWithCode(payCode(), 120))
        val success = wallet.getString(R.string.pay_success)
        val texts = awaitDialog(wallet.window.decorView) { success in it }
        assertTrue(texts.toString(), "$120" in texts)
    }

    @Test
    fun aScannedPayOfflineLinkOpensThePayCode() {
        val main = AppHost.launch()
        (main as MainActivity).getActionReducer().dispatch(ActionEvent.OpenUrl("https://pay.shop.test/PayOffline"))
        val wallet = AppHost.follow(main)
        assertTrue("settled on ${wallet.javaClass.name}, calls ${server.calls()}", wallet is WalletActivity)
        enterPasscodeForPayCode(wallet)
        assertEquals(1, server.state.wallet.payCodes.size)
    }

    @Test
    fun anExpiredPayCodeIsBlanked() {
        server.state.wallet.payCodeSeconds = 8
        val wallet = showPayCode()
        val empty = wallet.getString(R.string.empty_stored_value_code)
        val texts = ComposeNodes.await({ wallet.window.decorView }, empty)
        assertTrue(texts.toString(), empty in texts)
        assertTrue(texts.toString(), wallet.getString(R.string.stop_before_transaction_completed) !in texts)
    }

    @Test
    fun aRefusedPaymentIsReported() {
        val wallet = showPayCode()
        assertEquals("Fail", server.state.wallet.payWithCode(payCode(), 9999))
        val fail = wallet.getString(R.string.pay_offline_fail)
        val texts = awaitDialog(wallet.window.decorView) { fail in it }
        assertTrue(texts.toString(), fail in texts)
    }

    @Test
    fun aFailedPollIsReported() {
        val wallet = showPayCode()
        // The server no longer knows the code, so the payment's poll is refused.
        server.state.wallet.payCodes.clear()
        val system = wallet.getString(R.string.error_dialog_system_description)
        AppHost.waitUntil({ ComposeNodes.settle(wallet.window.decorView) }) { AppHost.dialogTexts().any { it.startsWith(system) } }
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().any { it.startsWith(system) })
    }

    @Test
    fun withNoCreditCardTheAddCardEntryOpensTheCardForm() {
        user.paymentMethods.removeAll { it["payType"] == "CreditCard" }
        val wallet = showPayCode()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.pay_offline_type_credit_card))
        val add = wallet.getString(R.string.pay_offline_add_credit_card)
        assertTrue(ComposeNodes.await(root, add).toString(), add in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), add)
        val form = awaitCardForm(wallet)
        assertTrue("$form", form.orEmpty().contains("/wallet/card-forms/"))
    }

    @Test
    fun theCouponEntryOpensTheCouponListWhichReturnsToThePayCode() {
        val main = AppHost.launch()
        FromStart.tap(main, main.getString(R.string.bottom_nav_member))
        val wallet = AppHost.follow(main)
        val entry = wallet.getString(R.string.pay_offline_entry_title)
        ComposeNodes.await({ wallet.window.decorView }, entry)
        ComposeNodes.click(wallet.window.decorView, entry)
        enterPasscodeForPayCode(wallet)
        ComposeNodes.click(wallet.window.decorView, wallet.getString(R.string.pay_offline_coupon_entry))
        // The wallet closes with the page it asks for, which the system hands back to the main screen.
        shadowOf(main).receiveResult(wallet.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        val coupons = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(CouponMainActivityV2::class.java.name, coupons.component?.className)
        shadowOf(main).receiveResult(coupons, Activity.RESULT_CANCELED, null)
        val back = AppHost.follow(main)
        assertTrue("settled on ${back.javaClass.name}, calls ${server.calls()}", back is WalletActivity)
        enterPasscodeForPayCode(back)
    }
}
