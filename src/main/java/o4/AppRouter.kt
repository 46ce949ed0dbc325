package o4

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Routes to the screen registered under [key], with [bundle] as its arguments. */
object AppRouter {
    @JvmStatic
    fun route(bundle: Bundle, key: String): RouteMeta = Router.build(key, bundle)
}
