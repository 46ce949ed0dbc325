/*
 * Checks the card privacy policy screen in two ways. It is reached once as a logged-in member
 * through the card manager's question menu item, and once by routing to it directly with no one
 * logged in. The first test seeds one bound card and an HTML policy on the server and looks for
 * the policy's text with its tags gone. The second writes the policy into a route Bundle under
 * policyDescription and checks that its text never appears.
 */
package app.member

import android.os.Bundle
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.MemberCardApi
import shopserver.ShopServer

/** The member card's privacy policy, which the card manager's question item opens with the policy the shop gave. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MemberCardPrivacyPolicyTest {
    /**
     * A new server for each test, closed in stopServer.
     */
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
    fun memberReadsTheCardPrivacyPolicy() {
        server.state.memberCards.kinds[1] = mapOf("Title" to "Gold card")
        server.state.memberCards.bound += MemberCardApi.Card("A100200300", 1)
        // The policy is HTML. The assert below looks for its plain text, so the screen must render
        // the markup rather than show it raw.
        server.state.memberCards.privacyPolicy = "<p>We keep your <b>card number</b> for points only.</p>"
        AppHost.logIn()
        // Opened with a check that the bound card's code is among the screen's texts before the
        // menu item is clicked.
        val manager = FromStart.memberCardManager(server) { "A100200300" in AppHost.texts(it) }
        shadowOf(manager).clickMenuItem(R.id.question)
        val texts = AppHost.texts(AppHost.follow(manager))
        assertTrue(texts.toString(), texts.any { "We keep your card number for points only." in it })
    }

    @Test
    fun loggedOutVisitorIsStoppedBeforeThePolicy() {
        val bundle = Bundle()
        // Puts the policy into the bundle the way route args are written, under the key
        // policyDescription.
        RouteArgWriter.putArg(String::class.java, bundle, "<p>Card terms</p>", "policyDescription")
        // Routes by the args class name with no login, so the screen that starts must not show the
        // policy text.
        Router.route("com.torlanix.base.router.args.MemberCardPrivacyPolicy", bundle).navigate(AppHost.app, null)
        val texts = AppHost.texts(AppHost.followStarted())
        assertFalse(texts.toString(), texts.any { "Card terms" in it })
    }
}
