package routing

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Builds the route of a destination named by its registered key, with or without arguments. */
object ActivityRouter {
    fun route(key: String): RouteMeta = Router.build(key)

    fun routeWithArgs(args: Bundle, key: String): RouteMeta = Router.build(key, args)
}
