package app.router

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.router.generated.ShoppingCartActivityRoute
import app.router.generated.PointSwapRelayWebViewRoute
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.LowMemoryGlobalInterceptor
import com.torlanix.nineyirouter.NyRouter
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouterNavListener
import com.torlanix.nineyirouter.exception.InitException
import defaultroute.DefaultRouteAtlas
import interception.InterceptorRegistry
import interceptor.TypedInterceptor
import navigation.DefaultNavigationListener
import navigation.NavigationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resolver.RouteResolver
import routerlog.RouterLogger
import li.DestinationType
import router.RouterConstants
import routing.RouteAtlas
import routing.RouteDestination
import routing.RouterService

/** The router set up as NyApp.initRouterModule sets it up opens routes by key and guards login routes. */
@RunWith(RobolectricTestRunner::class)
class RouterSetupTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A route module's atlas with two destinations of the route table whose route specs are in the
     * build, under the screen class names their binders register (the table's DestinationBuilder
     * waits on kotlin-reflect).
     */
    private class TableRoutes : RouteAtlas {
        private val routes = listOf(POINT_SWAP to PointSwapRelayWebViewRoute, SHOPPING_CART to ShoppingCartActivityRoute).map { (name, spec) ->
            RouteDestination(spec.key, DestinationType.ACTIVITY, name, RouterConstants.routingExternal, null, -1, -1)
                .apply { interceptors.addAll(spec.interceptors()) }
        }

        override fun getRoutes() = routes
        override fun getInterceptors() = routes.flatMap { it.interceptors }.distinct().map { InterceptorChain.loadInterceptor(it) }
    }

    @Before
    fun setUp() {
        NyRouter.isInitialized = false
        NavigationRegistry.routes.clear()
        NavigationRegistry.globalInterceptors.clear()
        InterceptorRegistry.interceptors.clear()
        AppConfig.init(app)
        initRouterModule(setOf(TableRoutes()))
    }

    /** NyApp.initRouterModule, with the route modules' atlases given; AppRouteAtlas joins when the route table is in the build. */
    private fun initRouterModule(moduleAtlases: Set<RouteAtlas>) {
        val customRouteAtlas = HashSet<RouteAtlas?>()
        val globalInterceptorList = listOf(LowMemoryGlobalInterceptor())
        val moduleRouteAtlas = HashSet<RouteAtlas?>()
        moduleRouteAtlas.add(DefaultRouteAtlas())
        moduleRouteAtlas.addAll(moduleAtlases)
        val routeAtlasSet = customRouteAtlas + moduleRouteAtlas
        if (!NyRouter.isInitialized) {
            NyRouterCore.logger = NyRouterCore.logger
            RouterLogger.log(NyRouterCore.logger, "NyRouter init start.")
            synchronized(NyRouterCore) {
                NyRouterCore.context = app
                NyRouterCore.routerService = RouterService(RouteResolver(), InterceptorChain())
                val context = NyRouterCore.context ?: throw InitException("_NyRouter context not init!")
                NavigationRegistry.init(context, globalInterceptorList, RouterNavListener)
                NyRouterCore.initialized = true
                Handler(Looper.getMainLooper())
            }
            NyRouter.isInitialized = true
            for (routeAtlas in routeAtlasSet) {
                routeAtlas?.getNavigationResId()?.let { NavigationRegistry.navInflater.inflate(app, it, DefaultNavigationListener) }
                routeAtlas?.getInterceptors()?.let { interceptors ->
                    NyRouterCore.getInstance()
                    val chain = NyRouterCore.routerService.interceptorChain
                    val stringInterceptors = interceptors.filterIsInstance<TypedInterceptor>()
                        .filter { interceptor -> interceptor.getInputType() == String::class }
                    chain.stringInterceptors.addAll(0, stringInterceptors)
                    val otherInterceptors = interceptors.toMutableList()
                    otherInterceptors.removeAll { interceptor -> interceptor in stringInterceptors }
                    chain.interceptors.addAll(otherInterceptors)
                }
                routeAtlas?.getRoutes()?.let { routes -> for (route in routes) NavigationRegistry.routes[route.key] = route }
            }
        }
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
