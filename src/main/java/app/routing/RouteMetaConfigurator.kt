package app.routing

import com.torlanix.nineyirouter.RouteMeta

/** Prepares a route opened from a dialog: its screen comes up with the stack above it cleared. */
object RouteMetaConfigurator {
    @JvmStatic
    fun configure(meta: RouteMeta): RouteMeta = meta.configure(ClearTopRouteConfigurer)
}
