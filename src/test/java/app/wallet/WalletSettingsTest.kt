/*
 * Each test runs on a fresh server holding activeWalletMember's wallet: Active, passcode 246810
 * and one card. The fixed 400 by 1000 dp screen gives the manage screen room for its tools entry.
 * openSettings walks from the member tab to the settings screen and checks both of its entries.
 * The tests then drive the passcode screens with enterPasscode. The change flow asks for the
 * current passcode, then the new one, then the new one again. The reset flow takes a phone code
 * and then the new passcode twice. Each test ends by reading the server-side user's passcode,
 * which keeps 246810 when a step is refused.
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
 * The wallet's settings, from the manage screen's tools: the member changes the passcode (the
 * current one, then the new one twice) and lands on the manage screen; a wrong current passcode or
 * a new one confirmed differently changes nothing; the forgotten passcode is reset with a code sent to the phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class WalletSettingsTest {
    /**
     * A new server per test instance, and JUnit makes one instance per test method, so a passcode
     * changed in one test never leaks into another.
     */
    private val server = ShopServer.start()
    private lateinit var user: WalletApi.User

    @Before
    fun setUp() {
        // Starts the wallet active with passcode 246810, the current passcode the tests type and
        // expect to survive any refused change.
        user = activeWalletMember(server)
    }

    @After
    fun stopServer() = server.close()

    /** Opens the wallet from the member tab and its settings from the manage screen's tools. */
    private fun openSettings(): Activity {
        val wallet = openWalletFromMemberTab(server)
        // Re-reads the decor view on each call, as the Compose content changes from screen to
        // screen.
        val root = { wallet.window.decorView }
        val settings = wallet.getString(R.string.settings_entry_title)
        // Waits for the manage screen's settings entry before tapping it; the message lists the
        // texts seen if it never shows.
        assertTrue(ComposeNodes.await(root, settings).toString(), settings in ComposeNodes.texts(root()))
        ComposeNodes.click(root(), settings)
        val change = wallet.getString(R.string.wallet_settings_change_passcode)
        val texts = ComposeNodes.await(root, change)
        // Both entries must show before a test taps either one, so a test that fails later isn't
        // failing on a half-drawn settings screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(change, wallet.getString(R.string.passcode_forget_title))))
        return wallet
    }

    private fun enterPasscode(wallet: Activity, title: Int, passcode: String) {
        val root = { wallet.window.decorView }
        val expected = wallet.getString(title)
        assertTrue(ComposeNodes.await(root, expected).toString(), expected in ComposeNodes.texts(root()))
        // Taps one key per digit, in order.
        passcode.forEach { ComposeNodes.click(root(), it.toString()) }
    }

    @Test
    fun memberChangesThePasscode() {
        val wallet = openSettings()
        // Changing needs three screens in this order: the current passcode, the new one, then its
        // confirmation.
        ComposeNodes.click(wallet.window.decorView, wallet.getString(R.string.wallet_settings_change_passcode))
        enterPasscode(wallet, R.string.passcode_enter_title, "246810")
        enterPasscode(wallet, R.string.passcode_set_title, "135790")
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "135790")
        val manage = wallet.getString(R.string.manage_credit_card_section_title)
        // A finished change returns to the manage screen, recognised by its credit card section
        // title.
        assertTrue(ComposeNodes.await({ wallet.window.decorView }, manage).toString(), manage in ComposeNodes.texts(wallet.window.decorView))
        assertEquals("135790", user.passcode)
    }

    @Test
    fun aWrongCurrentPasscodeIsRefused() {
        val wallet = openSettings()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.wallet_settings_change_passcode))
        // "111111" differs from the current 246810, so the first screen must refuse it.
        enterPasscode(wallet, R.string.passcode_enter_title, "111111")
        val incorrect = wallet.getString(R.string.passcode_enter_incorrect)
        assertTrue(ComposeNodes.await(root, incorrect).toString(), incorrect in ComposeNodes.texts(root()))
        // Refusal must leave the stored passcode as it was.
        assertEquals("246810", user.passcode)
    }

    @Test
    fun aNewPasscodeConfirmedDifferentlyIsNotSet() {
        val wallet = openSettings()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.wallet_settings_change_passcode))
        enterPasscode(wallet, R.string.passcode_enter_title, "246810")
        enterPasscode(wallet, R.string.passcode_set_title, "135790")
        // "975310" differs from the new "135790" just entered, so the confirmation fails.
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "975310")
        val mismatch = wallet.getString(R.string.passcode_confirmed_incorrect)
        assertTrue(ComposeNodes.await(root, mismatch).toString(), mismatch in ComposeNodes.texts(root()))
        // A failed confirmation keeps the old passcode, not the first new entry.
        assertEquals("246810", user.passcode)
    }

    @Test
    fun theForgottenPasscodeIsResetWithTheCodeSentToThePhone() {
        val wallet = openSettings()
        val root = { wallet.window.decorView }
        ComposeNodes.click(root(), wallet.getString(R.string.passcode_forget_title))
        // This screen is expected to show the phone in full, unlike activation's masked form.
        val sent = wallet.getString(R.string.verify_code_sent, "0912345678")
        assertTrue(ComposeNodes.await(root, sent).toString(), sent in ComposeNodes.texts(root()))
        // Types the code the server recorded as sent to this user; getValue throws if none went
        // out.
        ComposeNodes.type(root(), server.state.wallet.sentCodes.getValue(user.uuid))
        ComposeNodes.click(root(), wallet.getString(R.string.verify_code_submit))
        enterPasscode(wallet, R.string.passcode_set_title, "135790")
        enterPasscode(wallet, R.string.passcode_set_confirm_title, "135790")
        val manage = wallet.getString(R.string.manage_credit_card_section_title)
        assertTrue(ComposeNodes.await(root, manage).toString(), manage in ComposeNodes.texts(root()))
        // A reset needs no current passcode: the phone code alone lets the new one replace 246810.
        assertEquals("135790", user.passcode)
    }
}
