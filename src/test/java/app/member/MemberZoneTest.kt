/*
 * Robolectric tests of the member tab in three cases: a logged-in member, a member whose data
 * cannot be loaded, and a visitor. setUp points the app at a fresh ShopServer and clears the
 * stored member id. It also seeds one member (id 501) with a tier, 1200 loyalty points and the
 * flag that shows them. Each test then sets the login state its case needs before opening the tab.
 */
package app.member

import app.start.ComposeNodes
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The member tab's member zone: the signed-in member's card, tier, points, shop tiles and menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MemberZoneTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // An empty member id is the visitor state; each test starts from it and then logs in or
        // sets an id as its case needs.
        AppConfig2.setMemberId("")
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei")
        server.state.memberTiers[501L] = "Gold"
        server.state.loyaltyPoints = 1200.0
        server.state.vipSettings["IsShowLoyaltyPointInfo"] = true
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun memberZoneShowsTheMembersTierPointsCouponsAndActions() {
        AppHost.logIn()
        val zone = FromStart.memberTab()
        val texts = AppHost.texts(zone)
        assertTrue(texts.toString(), "Lin Mei" in texts && "Gold" in texts)
        assertTrue(texts.toString(), zone.getString(R.string.frontend_common_my_cytero) in texts)
        assertTrue(texts.toString(), zone.getString(R.string.action_logout) in texts)
        // The points are read from Compose nodes, apart from the view texts above, and 1200 is
        // expected with a grouping comma.
        val points = ComposeNodes.textsOnce(zone.window.decorView) { "1,200" in it }
        assertTrue(points.toString(), "1,200" in points)
    }

    @Test
    fun memberWhoseDataCannotBeLoadedIsToldSo() {
        // Only the stored id is set, with no logIn; the tab must still ask the server for VIP
        // info, show the load-failed toast and show no tier.
        AppConfig2.setMemberId("501")
        val zone = FromStart.memberTab()
        assertTrue(server.calls().toString(), "GetVipInfo" in server.calls())
        assertEquals(zone.getString(R.string.member_zone_load_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppHost.texts(zone).toString(), "Gold" in AppHost.texts(zone))
    }

    @Test
    fun visitorSeesLoginInsteadOfTheMemberZone() {
        val zone = FromStart.memberTab()
        val texts = AppHost.texts(zone)
        assertTrue(texts.toString(), zone.getString(R.string.login_main_login_btn) in texts)
        assertFalse(texts.toString(), zone.getString(R.string.action_logout) in texts)
        // A visitor must cause no GetVipInfo request at all.
        assertFalse(server.calls().toString(), "GetVipInfo" in server.calls())
    }
}
