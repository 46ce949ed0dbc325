/*
 * Route listener that forwards only arrival events to its optional callback, so a null callback
 * makes arrival a no-op.
 */
package coupon.dialog2

import com.torlanix.nineyirouter.RouteMeta
import router.EmptyRouteListener

class RouteCallbackAdapter(private val onRoute: ((meta: RouteMeta) -> Unit)?) : EmptyRouteListener() {
	override fun onArrival(route: RouteMeta) {
		onRoute?.invoke(route)
	}
}
