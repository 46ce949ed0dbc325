package app.member

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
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
import router.LoginRoutes
import shopserver.ShopServer

/** A member whose password must be changed is sent to the forced reset on logging in, and sets a new one. */
@RunWith(RobolectricTestRunner::class)
class ForceResetPasswordTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "ResetPassword" to "true")
    }

    @After
    fun stopServer() = server.close()

    /** Logs in on the login screen (the login route, opened after the start) with [password]: the screen it leads to. */
    private fun logIn(password: String): Activity {
        val main = AppHost.launch()
        Router.build(LoginRoutes.routingLoginMainFragment).navigate(main, null)
        val login = AppHost.follow(main)
        login.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = "0912345678"
        login.requireViewById<View>(R.id.id_btn_login).performClick()
        return typePassword(AppHost.follow(login), password, R.string.login_main_login_btn)
    }

    private fun typePassword(page: Activity, password: String, button: Int): Activity {
        AppHost.find(page, CustomInputTextLayout::class.java) { it.id != R.id.id_et_phone }!!.text = password
        val label = page.getString(button)
        AppHost.find(page, Button::class.java) { it.text == label && it.isShown }!!.performClick()
        return AppHost.follow(page)
    }

    private fun message(): String = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun memberSetsANewPasswordAndLogsInWithIt() {
        val reset = logIn("secret12")
        assertTrue(AppHost.texts(reset).toString(), reset.getString(R.string.force_reset_password_notice) in AppHost.texts(reset))
        assertFalse(AppConfig2.isLoggedIn())
        val login = typePassword(reset, "brandnew9", R.string.force_reset_password_submit)
        assertEquals("brandnew9", server.state.members["0912345678"]!!["Password"])
        typePassword(login, "brandnew9", R.string.login_main_login_btn)
        assertEquals(server.calls().toString(), "501", AppConfig2.getMemberId())
    }

    @Test
    fun passwordShorterThanTheRuleIsNotSent() {
        val reset = logIn("secret12")
        typePassword(reset, "abc", R.string.force_reset_password_submit)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(reset.getString(R.string.passwd_length_error), message())
        assertFalse("FinishTorlaNixMemberResetPassword" in server.calls())
    }

    @Test
    fun theOldPasswordIsRefused() {
        val reset = logIn("secret12")
        typePassword(reset, "secret12", R.string.force_reset_password_submit)
        assertEquals("The new password must differ from the old one.", message())
        assertEquals("secret12", server.state.members["0912345678"]!!["Password"])
    }
}
