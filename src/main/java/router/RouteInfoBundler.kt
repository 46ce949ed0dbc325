/*
 * Sets info.bundle to a new Bundle filled with the route's info bundle and then its arguments, so
 * on a shared key the argument wins: info id=1 with argument id=2 gives 2.
 */
package router

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta

class RouteInfoBundler(private val route: RouteMeta) : (InfoBuilder) -> Unit {

    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            putAll(route.info.bundle)
            putAll(route.arguments)
        }
    }
}
