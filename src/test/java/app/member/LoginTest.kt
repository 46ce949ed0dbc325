/*
 * Logs in through FromStart.memberTabLogIn against a server holding one member, then checks the
 * login state kept in AppConfig2: with the seeded password the member is logged in as 501, and
 * with a wrong one the LoginShopMember call is made but the member stays logged out.
 */
package app.member

import app.start.AppHost
import app.start.FromStart
import com.torlanix.base.config.AppConfig2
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

    @Test
    fun memberLogsInWithPhoneAndPassword() {
        FromStart.memberTabLogIn()
        // The server's recorded calls serve as the failure message, showing which requests were
        // made.
        assertTrue(server.calls().toString(), AppConfig2.isLoggedIn())
        assertEquals("501", AppConfig2.getMemberId())
    }

    @Test
    fun wrongPasswordLeavesTheMemberLoggedOut() {
        // Passes a wrong password in place of the seeded one.
        FromStart.memberTabLogIn("wrong-one")
        assertTrue(server.calls().toString(), "LoginShopMember" in server.calls())
        assertFalse(AppConfig2.isLoggedIn())
    }
}
