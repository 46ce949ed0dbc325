/*
 * Robolectric tests of LINE and Facebook sign-in from the login screen. Each service's access
 * token sits in a static field the tests set. The ShopServer maps tokens to member ids in
 * register.socialMembers. A mapped token must log straight in, and an unmapped one must lead to
 * the registration page. There, registerWith submits a phone and confirms, and verifyWith types
 * the texted code. Because the tokens are static, stopServer clears both before closing the
 * server.
 */
package app.member

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.FromStart
import com.facebook.login.LoginManager
import com.linecorp.linesdk.LineAccountStandIn
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** A LINE or Facebook sign-in on the login screen: a member's account logs in, any other goes to its registration page. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Every test starts with a LINE token present, while a Facebook token is set only by the
        // tests that need one.
        server.state.lineChannelId = "1650000001"
        LineAccountStandIn.accessToken = "line-token-7"
    }

    @After
    fun stopServer() {
        // Both tokens are static, so they are cleared here to keep one test's account out of the
        // next.
        LineAccountStandIn.accessToken = null
        LoginManager.accessToken = null
        server.close()
    }

    /** Signs in with LINE on the login screen, where the member tab sends a visitor. */
    private fun signInWithLine(): Activity {
        val login = FromStart.memberTab()
        login.requireViewById<TextView>(R.id.id_btn_line_login).performClick()
        return AppHost.follow(login)
    }

    /** Taps the Facebook button of the login screen (the shop's remote config shows it), where the member tab sends a visitor. */
    private fun signInWithFacebook(): Activity {
        server.state.register.facebookLogin = true
        // The tab is taken only once the Facebook button is shown, as the flag set above turns it
        // on through the shop's remote config.
        val login = FromStart.memberTab { it.findViewById<View>(R.id.id_btn_fb_login)?.isShown == true }
        login.requireViewById<View>(R.id.id_btn_fb_login).performClick()
        return AppHost.follow(login)
    }

    private fun message(): String = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Gives [phone] on the registration page and confirms it. */
    private fun registerWith(page: Activity, phone: String): Activity {
        page.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = phone
        val next = page.getString(R.string.social_sign_in_register_next)
        AppHost.find(page, Button::class.java) { it.text == next }!!.performClick()
        // Following the page lets the phone submission show its confirm dialog; the dialog is then
        // confirmed and followed into the checksum page.
        AppHost.follow(page)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return AppHost.follow(page)
    }

    /** Types [code] on the checksum page and verifies it. */
    private fun verifyWith(checksum: Activity, code: String?) {
        // code may be null, since a missing sentCodes entry is passed straight through.
        AppHost.find(checksum, EditText::class.java)!!.setText(code)
        val verify = checksum.getString(R.string.login_checksum_verify)
        AppHost.find(checksum, Button::class.java) { it.text == verify }!!.performClick()
        AppHost.follow(checksum)
    }

    @Test
    fun lineAccountOfNoMemberGoesToItsRegistrationPage() {
        val page = signInWithLine()
        assertTrue(AppHost.texts(page).toString(), page.getString(R.string.social_sign_in_register_title) in AppHost.texts(page))
        val checksum = registerWith(page, "0933444555")
        // Recreated (as on rotation) under the checksum page, the registration page does not open it again.
        AppHost.recreate(page)
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
        verifyWith(checksum, server.state.register.sentCodes["0933444555"])
        assertTrue(server.calls().toString(), AppConfig2.isLoggedIn())
        // The id the app stores must be the one the server created for this LINE token.
        assertEquals(server.state.register.socialMembers["line-token-7"], AppConfig2.getMemberId())
        assertEquals(AppConfig2.getMemberId(), server.state.members["0933444555"]!!["MemberId"])
    }

    @Test
    fun memberLineAccountLogsInWithoutRegistering() {
        // Mapping the token to member 777 beforehand makes the sign-in log in directly.
        server.state.register.socialMembers["line-token-7"] = "777"
        val screen = signInWithLine()
        assertEquals("777", AppConfig2.getMemberId())
        assertFalse(screen.getString(R.string.social_sign_in_register_title) in AppHost.texts(screen))
    }

    @Test
    fun phoneOfAnotherMemberIsRefused() {
        server.state.members["0933444555"] = mapOf("Password" to "secret12", "MemberId" to "501")
        val page = signInWithLine()
        page.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = "0933444555"
        val next = page.getString(R.string.social_sign_in_register_next)
        AppHost.find(page, Button::class.java) { it.text == next }!!.performClick()
        AppHost.follow(page)
        assertEquals("This cell phone number is a member already.", message())
        // The refusal must come before any LINE register request reaches the server.
        assertFalse("CreateLineMemberRegisterRequest" in server.calls())
    }

    @Test
    fun registrationThatCannotReachTheShopShowsTheError() {
        val page = signInWithLine()
        page.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = "0933444555"
        val next = page.getString(R.string.social_sign_in_register_next)
        AppHost.find(page, Button::class.java) { it.text == next }!!.performClick()
        AppHost.follow(page)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The server is closed only after the confirm dialog is shown, so the request the confirm
        // sends cannot reach it.
        server.close()
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Follows until a dialog other than the confirm is the latest; that error dialog must be
        // showing.
        AppHost.follow(page) { ShadowDialog.getLatestDialog() !== confirm }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(AppConfig2.isLoggedIn())
    }

    @Test
    fun wrongCodeLeavesTheAccountUnregistered() {
        val checksum = registerWith(signInWithLine(), "0933444555")
        val sent = server.state.register.sentCodes["0933444555"]!!
        // Uses 000000, or 111111 if 000000 was the sent code, so the code never matches.
        verifyWith(checksum, if (sent == "000000") "111111" else "000000")
        assertEquals("The verification code is wrong.", message())
        assertFalse(AppConfig2.isLoggedIn())
        // The failed verification must leave no token mapped to a member.
        assertTrue(server.state.register.socialMembers.isEmpty())
    }

    @Test
    fun facebookAccountOfNoMemberRegistersWithItsPhone() {
        LoginManager.accessToken = "fb-token-3"
        val page = signInWithFacebook()
        assertTrue(AppHost.texts(page).toString(), page.getString(R.string.social_sign_in_register_title) in AppHost.texts(page))
        val checksum = registerWith(page, "0933444555")
        verifyWith(checksum, server.state.register.sentCodes["0933444555"])
        // The Facebook path must use its own register request.
        assertTrue(server.calls().toString(), "CreateFacebookMemberRegisterRequest" in server.calls())
        assertEquals(server.state.register.socialMembers["fb-token-3"], AppConfig2.getMemberId())
    }

    @Test
    fun memberFacebookAccountLogsInWithoutRegistering() {
        LoginManager.accessToken = "fb-token-3"
        server.state.register.socialMembers["fb-token-3"] = "888"
        val screen = signInWithFacebook()
        assertEquals(server.calls().toString(), "888", AppConfig2.getMemberId())
        assertFalse(screen.getString(R.string.social_sign_in_register_title) in AppHost.texts(screen))
    }

    @Test
    fun cancelledFacebookSignInShowsTheFailureAndAsksNothing() {
        // No Facebook token is set here, so a failure dialog must show and no register status
        // request may be made.
        val login = signInWithFacebook()
        assertTrue(AppHost.dialogTexts().toString(), login.getString(R.string.user_login_fb_failed_msg_token) in AppHost.dialogTexts())
        assertFalse("GetFacebookMemberRegisterStatus" in server.calls())
        assertFalse(AppConfig2.isLoggedIn())
    }

    @Test
    fun shopWithoutFacebookLoginHidesItsButton() {
        val login = FromStart.memberTab()
        // The button's visibility comes from this remote config call; with facebookLogin left
        // unset the button is GONE.
        assertTrue(server.calls().toString(), "Android_remoteConfig_loginButtonVisibility" in server.calls())
        assertEquals(View.GONE, login.requireViewById<View>(R.id.id_btn_fb_login).visibility)
    }
}
