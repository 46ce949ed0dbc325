package app.wallet

import android.app.Activity
import android.view.View
import app.start.AppHost
import app.start.ComposeNodes
import com.torlanix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.WalletApi

/**
 * The wallet's stored value entry asks for the passcode and shows the card's balance; the member
 * deposits a suggested amount with the default credit card and sees the new balance; "Switch card"
 * opens the card switch sheet, whose pick pays the deposit. A deposit the server refuses leaves the
 * balance as it was. At the counter, the card's deposit order is polled until the counter takes it;
 * a poll the server cannot answer is reported.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the passcode keyboard's last row shows under its forgotten-passcode entry.
@Config(qualifiers = "w400dp-h1000dp")
class StoredValueTest {
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User
    private lateinit var storedValue: Map<String, Any>

    @Before
    fun setUp() {
        user = activeWalletMember(server)
        storedValue = server.state.wallet.addStoredValue(user, "SV00012345", 500)
    }

    @After
    fun stopServer() = server.close()

    private fun balance() = (storedValue["storedValue"] as Map<*, *>)["balance"]

    /** Opens the wallet from the member tab and its stored value card, enters the passcode and waits for the balance. */
    private fun openStoredValue(): Activity {
        val wallet = openWalletFromMemberTab(server)
        val root = { wallet.window.decorView }
        val entry = wallet.getString(R.string.stored_value_action)
        assertTrue(ComposeNodes.await(root, entry).toString(), entry in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), entry)
        val title = wallet.getString(R.string.passcode_enter_title)
        assertTrue(ComposeNodes.await(root, title).toString(), title in ComposeNodes.texts(root()))
        "246810".forEach { ComposeNodes.click(root(), it.toString()) }
        val method = wallet.getString(R.string.stored_value_online_method)
        val texts = ComposeNodes.await(root, method)
        assertTrue(texts.toString(), texts.containsAll(listOf("SV00012345", wallet.getString(R.string.stored_value_amount), "$500", method, "**** 4242")))
        return wallet
    }

    @Test
    fun memberDepositsASuggestedAmount() {
        val wallet = openStoredValue()
        val root = { wallet.window.decorView }
        // The suggested amounts come with their own call, after the balance.
        ComposeNodes.await(root, "$100")
        ComposeNodes.click(root(), "$100")
        ComposeNodes.click(root(), wallet.getString(R.string.dialog_confirm))
        val done = wallet.getString(R.string.stored_value_deposit_success, "$100")
        assertTrue(awaitDialog(root()) { done in it }.toString(), done in AppHost.dialogTexts())
        assertEquals("600", balance())
        assertTrue(ComposeNodes.await(root, "$600").toString(), "$600" in ComposeNodes.texts(root()))
    }

    @Test
    fun memberSwitchesTheDepositCardInTheSheet() {
        server.state.wallet.addCard(user, "master", "Leaf Bank", "5555")
        val wallet = openStoredValue()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.switch_card_entry))
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        val listed = ComposeNodes.await(sheet, "Leaf Bank")
        assertTrue(listed.toString(), listed.containsAll(listOf("0912345678", "Tea Bank", "**** 4242", "Leaf Bank", "**** 5555")))
        ComposeNodes.click(sheet(), "Leaf Bank")
        ComposeNodes.click(sheet(), wallet.getString(R.string.dialog_confirm))
        val shown = ComposeNodes.await(root, "**** 5555")
        assertTrue(shown.toString(), shown.any { it.startsWith("**** 5555") })
    }

    @Test
    fun theCounterTakesTheCardsDepositOrder() {
        val wallet = openStoredValue()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.stored_value_offline))
        val orders = awaitCounterOrders(root(), 1)
        assertEquals(storedValue["id"], orders.values.single()["paymentMethodId"])
        assertTrue(server.state.wallet.depositAtCounter(orders.keys.single(), 300))
        val done = wallet.getString(R.string.stored_value_deposit_success, "$300")
        assertTrue(awaitDialog(root()) { done in it }.toString(), done in AppHost.dialogTexts())
        assertTrue(ComposeNodes.await(root, "$800").toString(), "$800" in ComposeNodes.texts(root()))
        // The order's code made its QR code: no QR error was reported.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().none { it.startsWith(wallet.getString(R.string.error_dialog_system_description)) })
    }

    @Test
    fun anotherCardPickedAtTheCounterGetsItsOwnOrder() {
        val other = server.state.wallet.addStoredValue(user, "SV00099999", 50)
        val wallet = openStoredValue()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.stored_value_offline))
        awaitCounterOrders(root(), 1)
        // The other card's image, after the code's (empty) refresh row, once the order's code shows.
        AppHost.waitUntil({ ComposeNodes.settle(root()) }) { runCatching { ComposeNodes.clickIcon(root(), 1) }.isSuccess }
        assertEquals(other["id"], awaitCounterOrders(root(), 2).values.last()["paymentMethodId"])
        assertTrue(ComposeNodes.await(root, "$50").toString(), "$50" in ComposeNodes.texts(root()))
    }

    @Test
    fun aFailedCounterPollIsReported() {
        val wallet = openStoredValue()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.stored_value_offline))
        // The server no longer holds the order the code polls.
        awaitCounterOrders(root(), 1)
        server.state.wallet.counterDeposits.clear()
        val system = wallet.getString(R.string.error_dialog_system_description)
        val texts = awaitDialog(root()) { texts -> texts.any { it.startsWith(system) } }
        assertTrue(texts.toString(), texts.any { it.startsWith(system) })
    }

    private fun awaitCounterOrders(root: View, count: Int): Map<String, Map<String, Any>> {
        val orders = server.state.wallet.counterDeposits
        AppHost.waitUntil({ ComposeNodes.settle(root) }) { orders.size >= count }
        return orders
    }

    @Test
    fun aRefusedDepositLeavesTheBalance() {
        val wallet = openStoredValue()
        val root = { wallet.window.decorView }
        // Typed on the deposit keypad: more than one deposit may be.
        "20000".forEach { ComposeNodes.click(root(), it.toString()) }
        ComposeNodes.click(root(), wallet.getString(R.string.dialog_confirm))
        val system = wallet.getString(R.string.error_dialog_system_description)
        val texts = awaitDialog(root()) { texts -> texts.any { it.startsWith(system) } }
        assertTrue(texts.toString(), texts.any { it.startsWith(system) })
        assertEquals("500", balance())
        assertTrue("$500" in ComposeNodes.texts(root()))
    }
}
