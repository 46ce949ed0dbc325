package app.member

import android.os.Bundle
import app.start.AppHost
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The member card's privacy policy opens through its route, as the card manager's question item routes it. */
@RunWith(RobolectricTestRunner::class)
class MemberCardPrivacyPolicyTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
    }

    @After
    fun stopServer() = server.close()

    private fun openPolicy(policy: String): List<String> {
        val bundle = Bundle()
        RouteArgWriter.putArg(String::class.java, bundle, policy, "policyDescription")
        Router.route("com.torlanix.base.router.args.MemberCardPrivacyPolicy", bundle).navigate(AppHost.app, null)
        return AppHost.texts(AppHost.followStarted())
    }

    @Test
    fun memberReadsTheCardPrivacyPolicy() {
        AppHost.logIn()
        val texts = openPolicy("<p>We keep your <b>card number</b> for points only.</p>")
        assertTrue(texts.toString(), texts.any { "We keep your card number for points only." in it })
    }

    @Test
    fun loggedOutVisitorIsStoppedBeforeThePolicy() {
        val texts = openPolicy("<p>Card terms</p>")
        assertFalse(texts.toString(), texts.any { "Card terms" in it })
    }
}
