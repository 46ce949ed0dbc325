/*
 * Drives the forgotten-passcode flow through the wallet's Compose screens, tapping nodes by their
 * text against a local shop server. Each test reads the server's state twice: first the one-time
 * code recorded in sentCodes for the member, which it types back, then the passcode and status on
 * the server's own user record, which the assertions check at the end. Every step first waits for
 * its screen's title, so a step never runs on the screen before it.
 */
package app.wallet

import android.app.Activity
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
import shopserver.ShopServer
import shopserver.WalletApi

/**
 * A member who forgot the passcode taps the entry under the passcode positions: a code is sent to
 * the phone, entered back it lets the member set a new passcode twice, and the passcode entry asks
 * again, now taking the new passcode to the pay code. A wallet locked after too many wrong tries
 * offers the same reset and then opens the manage screen. A wrong code is told and changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ForgetPasscodeTest {
    /**
     * Started as a field, so JUnit's fresh instance per test gives each test its own server and
     * state; stopServer closes it after each.
     */
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User

    @Before
    fun setUp() {
        user = activeWalletMember(server)
        // Gives the pay code screen reached after the reset a card to show; the first test looks
        // for this number there.
        server.state.wallet.addStoredValue(user, "SV00012345", 500)
    }

    @After
    fun stopServer() = server.close()

    /** Opens the wallet's pay offline entry from the member tab and taps the forgotten passcode entry. */
    private fun forgetPasscode(): Activity {
        val wallet = openWalletFromMemberTab(server)
        val root = { wallet.window.decorView }
        val entry = wallet.getString(R.string.pay_offline_entry_title)
        assertTrue(ComposeNodes.await(root, entry).toString(), entry in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), entry)
        val forget = wallet.getString(R.string.passcode_enter_forget_entry)
        assertTrue(ComposeNodes.await(root, forget).toString(), forget in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), forget)
        val sent = wallet.getString(R.string.verify_code_sent, "0912345678")
        assertTrue(ComposeNodes.await(root, sent).toString(), sent in ComposeNodes.texts(root()))
        return wallet
    }

    /**
     * Waits for the screen with the given title, then taps the keypad key whose text is each digit
     * in turn; a screen reached out of order fails at the title check before any digit is tapped.
     */
    private fun enterPasscode(wallet: Activity, title: Int, passcode: String) {
        val root = { wallet.window.decorView }
        val expected = wallet.getString(title)
        assertTrue(ComposeNodes.await(root, expected).toString(), expected in ComposeNodes.texts(root()))
        passcode.forEach { ComposeNodes.click(root(), it.toString()) }
    }

    @Test
    fun theMemberSetsANewPasscodeWithTheCodeSentToThePhone() {
        val wallet = forgetPasscode()
        val root = { wallet.window.decorView }
        // getValue throws if the server recorded no code for this member, so a code that was never
        // sent fails here and not on a later screen.
        ComposeNodes.type(root(), server.state.wallet.sentCodes.getValue(user.uuid))
        ComposeNodes.click(root(), wallet.getString(R.string.verify_code_submit))
        // Set, confirmed, then entered on the passcode entry: getting past the third step shows
        // that the new passcode is the one now accepted.
        enterPasscode(wallet, R.string.passcode_set_title, "135790")
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "135790")
        enterPasscode(wallet, R.string.passcode_enter_title, "135790")
        val shown = wallet.getString(R.string.stop_before_transaction_completed)
        val texts = ComposeNodes.await(root, shown)
        assertTrue(texts.toString(), texts.containsAll(listOf(shown, "SV00012345")))
        // user is the server's own record, so this reads what the server stored from the reset.
        assertEquals("135790", user.passcode)
    }

    @Test
    fun aLockedWalletSetsANewPasscodeAndOpensTheManageScreen() {
        // Set before the wallet opens, so it lands on the locked passcode entry and the forget
        // entry is tapped there, with no pay offline entry on the way.
        user.status = "Restricted"
        val wallet = openWalletFromMemberTab(server)
        val root = { wallet.window.decorView }
        val locked = wallet.getString(R.string.passcode_enter_restricted)
        assertTrue(ComposeNodes.await(root, locked).toString(), locked in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), wallet.getString(R.string.passcode_enter_forget_entry))
        val sent = wallet.getString(R.string.verify_code_sent, "0912345678")
        assertTrue(ComposeNodes.await(root, sent).toString(), sent in ComposeNodes.texts(root()))
        ComposeNodes.type(root(), server.state.wallet.sentCodes.getValue(user.uuid))
        ComposeNodes.click(root(), wallet.getString(R.string.verify_code_submit))
        enterPasscode(wallet, R.string.passcode_set_title, "135790")
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "135790")
        val manage = wallet.getString(R.string.manage_credit_card_section_title)
        assertTrue(ComposeNodes.await(root, manage).toString(), manage in ComposeNodes.texts(root()))
        assertEquals("Active", user.status)
        assertEquals("135790", user.passcode)
    }

    @Test
    fun aWrongCodeIsToldAndThePasscodeStays() {
        val wallet = forgetPasscode()
        val root = { wallet.window.decorView }
        // Types a code that cannot match the sent one: if the server sent 000000, takeIf yields
        // null and 111111 is typed; with no code recorded, the null lookup never equals 000000, so
        // 000000 is typed.
        ComposeNodes.type(root(), "000000".takeIf { it != server.state.wallet.sentCodes[user.uuid] } ?: "111111")
        ComposeNodes.click(root(), wallet.getString(R.string.verify_code_submit))
        val incorrect = wallet.getString(R.string.verify_code_incorrect)
        assertTrue(ComposeNodes.await(root, incorrect).toString(), incorrect in ComposeNodes.texts(root()))
        assertEquals("246810", user.passcode)
    }
}
