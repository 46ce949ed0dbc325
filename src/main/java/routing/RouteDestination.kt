package routing

import com.torlanix.nineyirouter.routeargs.RouteArgument
import li.DestinationType

/** A registered route: its key, the class it opens, its arguments and interceptor class names. */
class RouteDestination(
    val key: String,
    val type: DestinationType,
    val name: String,
    val scope: String,
    val uri: String?,
    val resultCode: Int,
    val requestCode: Int
) {
    val arguments = arrayListOf<RouteArgument>()
    val interceptors = arrayListOf<String>()
}
