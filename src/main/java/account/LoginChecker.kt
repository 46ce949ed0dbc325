package account

import android.content.Context
import com.torlanix.base.config.AppConfig2

/** Whether a member is logged in, read from the stored member id. */
object LoginChecker {
    @JvmStatic
    fun getStatus(context: Context?): LoginStatus = LoginStatus(AppConfig2.isLoggedIn())
}

data class LoginStatus(val isLoggedIn: Boolean)
