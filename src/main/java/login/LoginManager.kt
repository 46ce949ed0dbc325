package login

import com.torlanix.base.config.AppConfig2

/** The member's login state. */
object LoginManager {
    @JvmStatic
    fun isLoggedIn(): Boolean = AppConfig2.isLoggedIn()
}
