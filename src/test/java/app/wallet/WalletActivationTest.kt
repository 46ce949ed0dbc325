/*
 * Each test gets its own in-process ShopServer, closed after the test, and setUp makes the app
 * talk to it through walletMember. Tests reach the wallet through openWallet, then drive its
 * Compose screens with logIn and enterPasscode. Both helpers wait for their screen's text before
 * typing or tapping, so a failed step reports the texts then on screen. Asserts then read back the
 * user object walletMember returned, expecting the app's calls to have changed it on the server.
 */
package app.wallet

import android.app.Activity
import app.start.AppHost
import app.start.ComposeNodes
import app.start.FromStart
import com.torlanix.base.config.AppConfig2
import com.torlanix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer
import shopserver.WalletApi

/**
 * A member opens the wallet from the member tab; an inactive wallet asks for the code sent to the
 * member's phone, then for a new passcode twice, and opens its manage screen once active. A visitor
 * is sent to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class WalletActivationTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts a fresh server and no
     * wallet state carries over between tests.
     */
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User

    @Before
    fun setUp() {
        // Logs in member 501 and adds the wallet user; the visitor test undoes the login by
        // clearing the member id.
        user = walletMember(server)
    }

    @After
    fun stopServer() = server.close()

    /** Taps the member tab of the main screen and follows to the wallet. */
    private fun openWallet(): Activity {
        val wallet = openWalletFromMemberTab(server)
        return wallet
    }

    private fun logIn(wallet: Activity, code: String) {
        // A function rather than a view, so each ComposeNodes call reads the window's current
        // decor view.
        val root = { wallet.window.decorView }
        // The masked phone: walletMember's "0912345678" keeps its last three digits, and its other
        // seven become asterisks.
        val sent = wallet.getString(R.string.verify_code_sent, "*******678")
        // The assertion message is the list of texts await returned, so a timeout shows what the
        // screen held instead.
        assertTrue(ComposeNodes.await(root, sent).toString(), sent in ComposeNodes.texts(root()))
        ComposeNodes.type(root(), code)
        ComposeNodes.click(root(), wallet.getString(R.string.verify_code_submit))
    }

    private fun enterPasscode(wallet: Activity, title: Int, passcode: String) {
        val root = { wallet.window.decorView }
        val expected = wallet.getString(title)
        assertTrue(ComposeNodes.await(root, expected).toString(), expected in ComposeNodes.texts(root()))
        // Each digit is tapped as its own key labelled with that digit; "246810" taps 2, 4, 6, 8,
        // 1 and 0.
        passcode.forEach { ComposeNodes.click(root(), it.toString()) }
    }

    @Test
    fun memberActivatesTheWalletAndSetsThePasscode() {
        val wallet = openWallet()
        // The code the server recorded as sent to this user; getValue throws if none was sent, so
        // the test fails here when no code went out.
        logIn(wallet, server.state.wallet.sentCodes.getValue(user.uuid))
        enterPasscode(wallet, R.string.passcode_set_title, "246810")
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "246810")
        val manage = wallet.getString(R.string.manage_credit_card_section_title)
        val texts = ComposeNodes.await({ wallet.window.decorView }, manage)
        assertTrue(texts.toString(), texts.containsAll(listOf(manage, wallet.getString(R.string.manage_empty_credit_card))))
        // Activation must leave the user Active and holding the passcode typed twice above.
        assertEquals("Active", user.status)
        assertEquals("246810", user.passcode)
    }

    @Test
    fun wrongCodeIsToldUnderTheField() {
        val wallet = openWallet()
        // Types "000000" unless that happens to be the sent code, then "111111", so the code typed
        // never matches; with no code recorded, the lookup gives null and "000000" is typed.
        logIn(wallet, "000000".takeIf { it != server.state.wallet.sentCodes[user.uuid] } ?: "111111")
        val incorrect = wallet.getString(R.string.verify_code_incorrect)
        assertTrue(ComposeNodes.await({ wallet.window.decorView }, incorrect).toString(), incorrect in ComposeNodes.texts(wallet.window.decorView))
        // A rejected code leaves the user still needing activation.
        assertEquals("ActivationRequired", user.status)
    }

    @Test
    fun aConfirmationThatDiffersStartsOver() {
        val wallet = openWallet()
        logIn(wallet, server.state.wallet.sentCodes.getValue(user.uuid))
        enterPasscode(wallet, R.string.passcode_set_title, "246810")
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "135790")
        val mismatch = wallet.getString(R.string.passcode_confirmed_incorrect)
        val texts = ComposeNodes.await({ wallet.window.decorView }, mismatch)
        // After the mismatch, the error shows with the first passcode screen's title again, so the
        // member enters both passcodes anew.
        assertTrue(texts.toString(), texts.containsAll(listOf(mismatch, wallet.getString(R.string.passcode_set_title))))
        // No passcode is stored when the two entries differ.
        assertEquals(null, user.passcode)
    }

    @Test
    fun visitorsMemberTabOpensTheLoginScreen() {
        // An empty member id makes the app treat the user as a visitor, overriding setUp's member
        // 501.
        AppConfig2.setMemberId("")
        val login = FromStart.memberTab()
        val texts = AppHost.texts(login)
        assertTrue(texts.toString(), login.getString(R.string.login_main_login_btn) in texts)
        // The wallet token call must never reach the server for a visitor.
        assertFalse(server.calls().toString(), "GetWalletMultipassToken" in server.calls())
    }
}
