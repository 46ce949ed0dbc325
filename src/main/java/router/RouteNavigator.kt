/*
 * A contract with one method for navigating to a described route.
 */
package router

import com.torlanix.nineyirouter.RouteMeta

interface RouteNavigator {
    fun navigate(route: RouteMeta)
}
