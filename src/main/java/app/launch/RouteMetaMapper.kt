/*
 * Turns a RouteMeta into a router result by passing its JSON map and class name to Router.build.
 */
package app.launch

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

class RouteMetaMapper : Function1<RouteMeta, Any?> {

    override fun invoke(routeMeta: RouteMeta): Any? {
        val strJsonMap = routeMeta.jsonMap
        val strClassName = routeMeta.className

        return Router.build(strJsonMap, strClassName, 4)
    }

    companion object {
        /**
         * The mapper holds no state, so one shared instance serves every caller.
         */
        val instance = RouteMetaMapper()
    }
}
