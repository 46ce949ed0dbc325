package app.router

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta

/** Opens a registered route by its key with the given arguments. */
object Router {
    @JvmStatic
    fun forNavDirections(args: Bundle, key: String): RouteMeta = com.torlanix.nineyirouter.Router.build(key, args)
}
