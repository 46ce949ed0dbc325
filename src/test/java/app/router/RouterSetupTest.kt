package app.router

import android.app.Application
import app.router.generated.ShoppingCartActivityRoute
import app.router.generated.PointSwapRelayWebViewRoute
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.RouteFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The router as NyApp sets it up at start (AppRouteAtlas, DefaultRouteAtlas, module atlases) opens routes by key and guards login routes. */
@RunWith(RobolectricTestRunner::class)
class RouterSetupTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * NyApp sets the router up once per process, with its application as the router's context;
     * Robolectric keeps the router's statics across tests but gives each test a new application.
     */
    @Before
    fun sameProcess() {
        NyRouterCore.context = app
    }

    @Test
    fun routeKeyOpensItsDestination() {
        val meta = RouteFactory.find(PointSwapRelayWebViewRoute.key)
        assertEquals(POINT_SWAP, meta.destination.name)
        meta.navigate(app, null)
        assertEquals(POINT_SWAP, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownRouteKeyIsInvalid() {
        assertTrue(RouteFactory.find("com.torlanix.base.router.args.NoSuchScreen").isInvalid)
    }

    @Test
    fun loginRouteSendsVisitorToLogin() {
        RouteFactory.find(ShoppingCartActivityRoute.key).navigate(app, null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.torlanix.ContentFragmentHolderActivity", started.component!!.className)
        assertEquals("com.torlanix.module.login.main.LoginMainFragment", started.getStringExtra("targetName"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun loginRouteOpensForMember() {
        AppConfig2.prefs.edit().putString(AppConfig2.KEY_MEMBER_ID, "1001").commit()
        RouteFactory.find(ShoppingCartActivityRoute.key).navigate(app, null)
        assertEquals(SHOPPING_CART, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private companion object {
        const val POINT_SWAP = "com.torlanix.brivanor.PointSwapRelayWebView"
        const val SHOPPING_CART = "com.torlanix.module.shoppingcart.ui.ShoppingCartActivity"
    }
}
