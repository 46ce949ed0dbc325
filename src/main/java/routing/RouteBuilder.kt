package routing

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Builds a route to [key] carrying [bundle] as its arguments. */
object RouteBuilder {
    @JvmStatic
    fun create(bundle: Bundle, key: String): RouteMeta = Router.build(key).apply { arguments = bundle }
}
