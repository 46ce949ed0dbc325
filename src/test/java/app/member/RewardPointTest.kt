package app.member

import androidx.core.os.bundleOf
import app.start.AppHost
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** A logged-in member opens a reward point activity: their points and the activity's gifts. */
@RunWith(RobolectricTestRunner::class)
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
        server.state.rewardActivities[3] = mapOf("Name" to "Spring points", "GiftList" to listOf(
            mapOf("Id" to 1, "Name" to "Tea towel", "ImageUrl" to "", "BarCode" to "123", "BarCodeTypeDef" to "QRCode")))
        server.state.rewardPoints[3] = 40
        Router.build("com.torlanix.base.router.args.RewardPointTabFragment", bundleOf("shopId" to 3, "tabIndex" to 0))
            .navigate(AppHost.app, null)
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), texts.containsAll(listOf("My points: 40", "Tea towel")))
    }
}
