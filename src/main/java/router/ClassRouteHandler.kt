/*
 * Loads route.className by reflection and creates it through its no-argument constructor, then
 * casts it to RouteDestination. It hands the instance the route arguments and starts it; the
 * notifier runs only after start returns.
 */
package router

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import handler.RouteHandler

open class ClassRouteHandler : RouteHandler {

    override fun handle(route: RouteMeta, context: Context, notifier: RouteListenerNotifier) {
        val clazz = Class.forName(route.className)
        val instance = clazz.newInstance() as RouteDestination
        instance.arguments = route.arguments
        instance.start(context)

        notifier(route)
    }
}
