/*
 * Robolectric tests of phone registration from the login screen. startRegistration types a phone,
 * taps login and confirms the register dialog, which lands on the code page. The test reads the
 * code the server recorded as sent and types it, and click then moves on to the password page and
 * the finish button. The server's state holds the sent code, the new member record and the texting
 * limit. Each test checks that state together with the app's login state.
 */
package app.member

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.nineyirouter.NyRouterCore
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

/** A visitor registers on the login screen: cell phone, the code texted to it, then a password. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
    }

    @After
    fun stopServer() = server.close()

    /** Types [phone] on the login screen and confirms registering with it: the code page. */
    private fun startRegistration(phone: String): Activity {
        val login = FromStart.memberTab()
        login.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = phone
        login.requireViewById<Button>(R.id.id_btn_login).performClick()
        // The first follow lets the login tap settle so the register dialog is the latest one; the
        // second follows its confirm into the code page.
        AppHost.follow(login)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return AppHost.follow(login)
    }

    private fun click(activity: Activity, label: Int): Activity {
        val text = activity.getString(label)
        // isShown keeps a hidden button that has the same label from being clicked.
        AppHost.find(activity, Button::class.java) { it.text == text && it.isShown }!!.performClick()
        return AppHost.follow(activity)
    }

    @Test
    fun visitorRegistersWithPhoneCodeAndPassword() {
        val checksum = startRegistration("0911222333")
        assertTrue(AppHost.texts(checksum).toString(), AppHost.texts(checksum).any { "0911222333" in it })
        // The code is taken from the server's record of texts sent to this number.
        val code = server.state.register.sentCodes["0911222333"]!!
        AppHost.find(checksum, EditText::class.java)!!.setText(code)
        val password = click(checksum, R.string.login_checksum_verify)
        AppHost.find(password, EditText::class.java)!!.setText("newpass1")
        click(password, R.string.login_register_finish)
        assertTrue(server.calls().toString(), AppConfig2.isLoggedIn())
        // The id the app stores after finishing must equal the member id the server gave the new
        // member.
        assertEquals(AppConfig2.getMemberId(), server.state.members["0911222333"]!!["MemberId"])
        assertEquals("newpass1", server.state.members["0911222333"]!!["Password"])
    }

    @Test
    fun wrongCodeKeepsTheVisitorOnTheCodePage() {
        val checksum = startRegistration("0911222333")
        val sent = server.state.register.sentCodes["0911222333"]!!
        // Picks a code that differs from the sent one: 000000, or 111111 if 000000 was sent.
        AppHost.find(checksum, EditText::class.java)!!.setText(if (sent == "000000") "111111" else "000000")
        val after = click(checksum, R.string.login_checksum_verify)
        // click returns the same activity, so no new page was started.
        assertEquals(checksum, after)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The verification code is wrong.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(server.state.members.containsKey("0911222333"))
    }

    @Test
    fun passwordBreakingTheRuleIsRefused() {
        val checksum = startRegistration("0911222333")
        AppHost.find(checksum, EditText::class.java)!!.setText(server.state.register.sentCodes["0911222333"])
        val password = click(checksum, R.string.login_checksum_verify)
        // Three letters, which the server must refuse; the looper is idled after finish so the
        // refusal dialog is shown.
        AppHost.find(password, EditText::class.java)!!.setText("abc")
        click(password, R.string.login_register_finish)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppConfig2.isLoggedIn())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The password does not meet the rules.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun codesStopWhenTheNumberHadItsShare() {
        // A limit of 0 means no code may be texted, so no code is recorded and the limit message
        // is shown.
        server.state.register.codeLimit = 0
        val checksum = startRegistration("0911222333")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Too many codes were texted to this number today.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(checksum.javaClass.name, server.state.register.sentCodes.isEmpty())
    }
}
