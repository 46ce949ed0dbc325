/*
 * Tests the forced password reset against a ShopServer whose member 0912345678 carries
 * ResetPassword true. passwordPage types the phone on the member tab's login screen and follows to
 * the password page. typePassword fills the input layout that is not the phone field, taps the
 * visible button with the given label and follows to the next screen, so logging in, resetting and
 * logging in again share one path. The forgot-password tests add a second member and the required
 * fields Email and Birthday, then drive the ResetPasswordMultiFactorAuthPopup through views, field
 * and confirm.
 */
package app.member

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.nineyirouter.NyRouterCore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** A member whose password must be changed is sent to the forced reset on logging in, and sets a new one. */
@RunWith(RobolectricTestRunner::class)
class ForceResetPasswordTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // ResetPassword set to true is what sends logIn to the reset page instead of completing
        // the login.
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "ResetPassword" to "true")
    }

    @After
    fun stopServer() = server.close()

    /** The password page for [phone], reached through the login screen, where the member tab sends a visitor. */
    private fun passwordPage(phone: String): Activity {
        val login = FromStart.memberTab()
        // Only the phone is typed here; the password is asked for on the page the login button
        // leads to.
        login.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = phone
        login.requireViewById<View>(R.id.id_btn_login).performClick()
        return AppHost.follow(login)
    }

    /** Logs in on the login screen with [password]: the screen it leads to. */
    private fun logIn(password: String): Activity = typePassword(passwordPage("0912345678"), password, R.string.login_main_login_btn)

    /** Says on [page] that the password is forgotten: the popup that asks who the member is. */
    private fun forgotPassword(page: Activity): DialogFragment {
        val label = page.getString(R.string.login_password_forgot)
        AppHost.find(page, Button::class.java) { it.text == label }!!.performClick()
        // DialogFragment.show commits its fragment later, so follow waits until the popup is found
        // by tag before it is returned.
        AppHost.follow(page) { popup(it) != null }
        return popup(page)!!
    }

    /**
     * FragmentManager returns null while no fragment with this tag is added.
     */
    private fun popup(page: Activity) = (page as FragmentActivity).supportFragmentManager.findFragmentByTag("ResetPasswordMultiFactorAuthPopup") as DialogFragment?

    /** The popup's views that [test] accepts. */
    private fun views(popup: DialogFragment, test: (View) -> Boolean): List<View> {
        // Lists a view and all its descendants depth first, root first; a view that is not a
        // ViewGroup adds only itself. A layout holding two TextViews gives three views.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(popup.requireView()).filter(test)
    }

    /**
     * Matches a field by its hint text and isShown, so a hidden field yields null; the id-number
     * field's absence is checked this way.
     */
    private fun field(popup: DialogFragment, hint: Int): EditText? =
        views(popup) { it is EditText && it.hint == popup.getString(hint) && it.isShown }.firstOrNull() as EditText?

    private fun confirm(popup: DialogFragment) =
        (views(popup) { it is Button && it.text == popup.getString(R.string.reset_password_mfa_confirm) }.single() as Button).performClick()

    private fun forgetfulMember() {
        // This second member has no ResetPassword flag; their email and birthday are the details
        // the popup checks.
        server.state.members["0922333444"] = mapOf("Password" to "lost1234", "MemberId" to "502", "Email" to "amy@example.com", "Birthday" to "1990-05-07")
        // The server requires only these two fields, so the popup shows email and birthday inputs
        // and no id-number input.
        server.state.register.resetAuthFields += listOf("Email", "Birthday")
    }

    private fun typePassword(page: Activity, password: String, button: Int): Activity {
        // The password input is picked by excluding the phone field's id.
        AppHost.find(page, CustomInputTextLayout::class.java) { it.id != R.id.id_et_phone }!!.text = password
        val label = page.getString(button)
        // isShown skips a button with the same label that is not visible.
        AppHost.find(page, Button::class.java) { it.text == label && it.isShown }!!.performClick()
        return AppHost.follow(page)
    }

    /**
     * Fails with an exception if the latest dialog is not an AlertDialog or has no message view.
     */
    private fun message(): String = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun memberSetsANewPasswordAndLogsInWithIt() {
        val reset = logIn("secret12")
        assertTrue(AppHost.texts(reset).toString(), reset.getString(R.string.force_reset_password_notice) in AppHost.texts(reset))
        // Reaching the reset page must not leave the member logged in.
        assertFalse(AppConfig2.isLoggedIn())
        // Submitting the new password returns to the login screen, where the member logs in with
        // it.
        val login = typePassword(reset, "brandnew9", R.string.force_reset_password_submit)
        assertEquals("brandnew9", server.state.members["0912345678"]!!["Password"])
        typePassword(login, "brandnew9", R.string.login_main_login_btn)
        assertEquals(server.calls().toString(), "501", AppConfig2.getMemberId())
    }

    @Test
    fun passwordShorterThanTheRuleIsNotSent() {
        val reset = logIn("secret12")
        typePassword(reset, "abc", R.string.force_reset_password_submit)
        // Idling lets the length error dialog show before message() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(reset.getString(R.string.passwd_length_error), message())
        // The short password is refused on the device, because no reset call reaches the server.
        assertFalse("FinishTorlaNixMemberResetPassword" in server.calls())
    }

    @Test
    fun theOldPasswordIsRefused() {
        val reset = logIn("secret12")
        typePassword(reset, "secret12", R.string.force_reset_password_submit)
        // The server refuses the old password and its message is shown; the stored password stays
        // unchanged.
        assertEquals("The new password must differ from the old one.", message())
        assertEquals("secret12", server.state.members["0912345678"]!!["Password"])
    }

    @Test
    fun memberWhoForgotThePasswordProvesWhoTheyAreAndSetsANewOne() {
        forgetfulMember()
        val page = passwordPage("0922333444")
        val popup = forgotPassword(page)
        // The id-number field must be hidden, because it is not among resetAuthFields.
        assertEquals(null, field(popup, R.string.reset_password_mfa_id_number))
        field(popup, R.string.reset_password_mfa_email)!!.setText("amy@example.com")
        field(popup, R.string.reset_password_mfa_birthday)!!.setText("1990-05-07")
        confirm(popup)
        // Follows until an activity other than the password page is reached, which is the reset
        // page.
        val reset = AppHost.follow(page) { it !== page }
        assertTrue(AppHost.texts(reset).toString(), reset.getString(R.string.force_reset_password_notice) in AppHost.texts(reset))
        val login = typePassword(reset, "brandnew9", R.string.force_reset_password_submit)
        assertEquals("brandnew9", server.state.members["0922333444"]!!["Password"])
        typePassword(login, "brandnew9", R.string.login_main_login_btn)
        assertEquals(server.calls().toString(), "502", AppConfig2.getMemberId())
    }

    @Test
    fun detailsLeftBlankOrNotTheMembersAreRefused() {
        forgetfulMember()
        val page = passwordPage("0922333444")
        val popup = forgotPassword(page)
        field(popup, R.string.reset_password_mfa_email)!!.setText("amy@example.com")
        // With only the email filled, confirm must keep the popup open, show the required notice
        // and send nothing.
        confirm(popup)
        assertTrue(popup.isAdded)
        assertTrue(AppHost.texts(popup.requireView()).contains(page.getString(R.string.reset_password_mfa_required)))
        assertFalse("ResetPasswordMultiFactorAuth" in server.calls())
        // A wrong birthday passes the device check, but the server refuses it.
        field(popup, R.string.reset_password_mfa_birthday)!!.setText("1991-01-01")
        confirm(popup)
        val after = AppHost.follow(page) { "These details are not the member's." in AppHost.texts(it) }
        // The screen follow settles on is the password page itself, so the refusal starts no new
        // screen.
        assertEquals(page, after)
        assertTrue(AppHost.texts(page).toString(), "These details are not the member's." in AppHost.texts(page))
        // A refusal sets no ResetPassword flag on the member.
        assertEquals(null, server.state.members["0922333444"]!!["ResetPassword"])
    }
}
