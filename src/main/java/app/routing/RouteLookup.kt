/*
 * Looks up a route by URI, returning null instead of an invalid route.
 */
package app.routing

import com.torlanix.nineyirouter.RouteFactory

fun findRoute(uri: String): RouteAction? {
	val route = RouteFactory.find(uri)
	return if (route.isInvalid) null else RouteAction(route)
}
