/*
 * One Robolectric test that stores member id 501 and seeds, on a ShopServer, reward activity 3 in
 * the sidebar, its gift list and the member's 40 points. It opens the side menu's reward point row
 * and follows the started list until it shows the activity's title. It then taps the activity and
 * checks the detail page's points line and gift name.
 */
package app.member

import app.start.AppHost
import app.start.FromStart
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** A logged-in member opens a reward point activity from the side menu's reward point row: their points and its gifts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RewardPointTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun activityShowsTheMembersPointsAndItsGifts() {
        server.state.sidebar.rewardPoints += mapOf("id" to 3, "title" to "Spring points", "point" to 40)
        server.state.rewardActivities[3] = mapOf("Name" to "Spring points", "GiftList" to listOf(
            mapOf("Id" to 1, "Name" to "Tea towel", "ImageUrl" to "", "BarCode" to "123", "BarCodeTypeDef" to "QRCode")))
        server.state.rewardPoints[3] = 40
        val menu = FromStart.sideMenu()
        FromStart.tap(menu, "Sidebar item rewardpoint")
        // Follows started activities until one lists the activity's title, and only then taps it.
        val list = AppHost.followStarted { "Spring points" in AppHost.texts(it) }
        FromStart.tap(list, "Spring points")
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), texts.containsAll(listOf("My points: 40", "Tea towel")))
    }
}
