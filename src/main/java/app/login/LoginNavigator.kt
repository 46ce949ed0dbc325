package app.login

import android.os.Bundle
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import router.LoginRoutes

/** The login route, carrying [LoginParams] and the extras to hand on after login. */
object LoginNavigator {
    const val ARG_PARAMS = "com.torlanix.login.params"

    @JvmStatic
    fun create(extras: Bundle?, params: LoginParams): RouteMeta =
        RouteFactory.find(LoginRoutes.routingLoginMainFragment).apply {
            extras?.let { arguments.putAll(it) }
            arguments.putSerializable(ARG_PARAMS, params)
        }
}
