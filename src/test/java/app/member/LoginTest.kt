package app.member

import android.view.View
import android.widget.Button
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
import shopserver.ShopServer

/** A shop member logs in with cell phone and password on the login screen, where the member tab sends a visitor. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
    }

    @After
    fun stopServer() = server.close()

    private fun logIn(password: String) {
        val login = FromStart.memberTab()
        login.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = "0912345678"
        login.requireViewById<View>(R.id.id_btn_login).performClick()
        val page = AppHost.follow(login)
        AppHost.find(page, CustomInputTextLayout::class.java) { it.id != R.id.id_et_phone }!!.text = password
        val submit = page.getString(R.string.login_main_login_btn)
        AppHost.find(page, Button::class.java) { it.text == submit && it.isShown }!!.performClick()
        AppHost.follow(page)
    }

    @Test
    fun memberLogsInWithPhoneAndPassword() {
        logIn("secret12")
        assertTrue(server.calls().toString(), AppConfig2.isLoggedIn())
        assertEquals("501", AppConfig2.getMemberId())
    }

    @Test
    fun wrongPasswordLeavesTheMemberLoggedOut() {
        logIn("wrong-one")
        assertTrue(server.calls().toString(), "LoginShopMember" in server.calls())
        assertFalse(AppConfig2.isLoggedIn())
    }
}
