/*
 * Adapts a RouteMeta to ActivityConsumer; consuming navigates the route with null as the second
 * argument.
 */
package app.routing

import action.ActivityConsumer
import android.content.Context
import com.torlanix.nineyirouter.RouteMeta

class RouteAction(val route: RouteMeta) : ActivityConsumer {

    override fun consume(context: Context?) {
        route.navigate(context, null)
    }

    /**
     * Never reports completion.
     */
    override fun isCompleted(): Boolean = false

}
