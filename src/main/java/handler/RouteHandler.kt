package handler

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import router.RouteListenerNotifier

/** Opens a resolved route and tells the route's listener once it is ready. */
interface RouteHandler {
    fun handle(route: RouteMeta, context: Context, notifier: RouteListenerNotifier)
}
