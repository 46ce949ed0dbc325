package app.wallet

import android.app.Activity
import app.scan.barcode
import app.start.AppHost
import app.start.ComposeNodes
import com.garravio.sdk.wallet.WalletActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.torlanix.R
import com.torlanix.scan.BarcodeScannerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer
import shopserver.WalletApi

/**
 * A confirm-to-pay link scanned by the scanner, once the program has started, opens the wallet on the pending payment;
 * the member pays it with the default card and the passcode. A payment whose URL was already handled is refused.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the passcode keyboard's last row shows under its forgotten-passcode entry.
@Config(qualifiers = "w400dp-h1000dp")
class ConfirmToPayTest {
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User
    private lateinit var paymentUrl: String

    @Before
    fun setUp() {
        user = activeWalletMember(server)
        paymentUrl = server.url() + "/shop/pay/" + System.nanoTime()
        server.state.wallet.pendingPayments.put("pp-1", mapOf("paymentUrl" to paymentUrl, "amount" to "120"))
    }

    @After
    fun stopServer() = server.close()

    /** Opens the scanner by its link (its pay step is on through the shop's ShopFeature), scans [link]'s QR code and follows to the wallet. */
    private fun scan(link: String): Activity {
        val scanner = AppHost.launch("torlanix://BarcodeScanner") as BarcodeScannerActivity
        scanner.barcodeScannerExecutor.barcodeProcessor(barcode(link, Barcode.FORMAT_QR_CODE, Barcode.TYPE_URL))
        val wallet = AppHost.follow(scanner)
        assertTrue("settled on ${wallet.javaClass.name}, calls ${server.calls()}", wallet is WalletActivity)
        return wallet
    }

    private fun pay(): Activity {
        val wallet = scan("https://pay.shop.test/ConfirmToPay?code=pp-1")
        val root = { wallet.window.decorView }
        val pay = wallet.getString(R.string.direct_pay)
        val texts = ComposeNodes.await(root, pay)
        assertTrue(texts.toString(), texts.containsAll(listOf("$120", "Tea Bank", "4242")))
        ComposeNodes.click(root(), pay)
        val title = wallet.getString(R.string.passcode_enter_title)
        assertTrue(ComposeNodes.await(root, title).toString(), title in ComposeNodes.texts(root()))
        "246810".forEach { ComposeNodes.click(root(), it.toString()) }
        return wallet
    }

    @Test
    fun memberPaysAScannedPaymentWithTheDefaultCard() {
        AppHost.launch()
        val wallet = pay()
        val success = wallet.getString(R.string.pay_success)
        val texts = awaitDialog(wallet.window.decorView) { texts -> texts.any { it.startsWith(success) } }
        assertTrue(texts.toString(), texts.any { it.startsWith(success) })
        assertEquals(listOf(paymentUrl), server.state.wallet.payments.map { it["paymentUrl"] })
    }

    @Test
    fun aPaymentAlreadyHandledIsRefused() {
        AppHost.launch()
        val first = pay()
        awaitDialog(first.window.decorView) { server.state.wallet.payments.isNotEmpty() }
        first.finish()
        val again = scan("https://pay.shop.test/ConfirmToPay?code=pp-1")
        val exist = again.getString(R.string.dialog_desc_transaction_exist)
        val texts = awaitDialog(again.window.decorView) { exist in it }
        assertTrue(texts.toString(), exist in texts)
        assertEquals(1, server.state.wallet.payments.size)
    }

    @Test
    fun anUnknownCodeIsToldAsAnIncorrectGrant() {
        AppHost.launch()
        val wallet = scan("https://pay.shop.test/ConfirmToPay?code=unknown")
        val incorrect = wallet.getString(R.string.dialog_desc_grant_incorrect)
        val texts = awaitDialog(wallet.window.decorView) { incorrect in it }
        assertTrue(texts.toString(), incorrect in texts)
    }
}
