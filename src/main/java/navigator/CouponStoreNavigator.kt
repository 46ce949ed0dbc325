package navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import router.InfoBuilder
import router.RouteListener

/** Route builders for links handed to other apps and for router navigations opened as built. */
object CouponStoreNavigator {
    fun externalUrlRoute(url: String, flags: Int, action: String, requestCode: Int) = ExternalUrlRoute(url, flags, action, requestCode)

    fun routeWithOptions(meta: RouteMeta): RouteMeta = meta

    /** The login page, which a prompt to log in opens. */
    fun buildRoute(): RouteMeta = com.torlanix.nineyirouter.Router.instance.findRoute(router.LoginRoutes.routingLoginMainFragment)

    /** The login page, which the coupon centre and the coupon products page open. */
    fun loginRoute(): RouteMeta = buildRoute()

    fun navigate(): RouteMeta = buildRoute()

    /** The fragment route [route], configured by [configure], to be shown in [containerId] of the screen it is started in. */
    fun build(route: String, containerId: Int, configure: (InfoBuilder) -> Unit) =
        HostedRoute(RouteFactory.find(route).configure(configure), containerId)

    class HostedRoute(val meta: RouteMeta, val containerId: Int) {
        /** Runs the route's interceptors, then puts its fragment with the route's arguments in the container. */
        fun start(activity: FragmentActivity, listener: RouteListener?) {
            NyRouterCore.getInstance().routerService.navigate(meta, activity, listener) { route ->
                val manager = activity.supportFragmentManager
                val fragment = manager.fragmentFactory.instantiate(activity.classLoader, route.className)
                fragment.arguments = route.extras
                manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
            }
        }
    }

    /** Opens [url] with [action] in whichever app handles it. */
    class ExternalUrlRoute(val url: String, val flags: Int, val action: String, val requestCode: Int) {
        fun navigate(context: Context, listener: RouteListener?) {
            val intent = Intent(action, Uri.parse(url)).addFlags(flags)
            if (context is Activity && requestCode >= 0) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
        }
    }
}
