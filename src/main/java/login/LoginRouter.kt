package login

import android.content.Context
import android.os.Bundle
import com.torlanix.nineyirouter.RouteFactory
import router.LoginRoutes

/** Opens the login screen through the router. */
class LoginRouter private constructor() {
    /** [extras] are handed to the login screen, which passes them on after the member logs in. */
    fun openLogin(context: Context?, extras: Bundle?) {
        RouteFactory.find(LoginRoutes.routingLoginMainFragment).apply {
            extras?.let { arguments.putAll(it) }
        }.navigate(context, null)
    }

    companion object {
        private val instance = LoginRouter()

        @JvmStatic
        fun getInstance(): LoginRouter = instance
    }
}
