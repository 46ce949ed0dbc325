package je

import android.content.Context
import com.torlanix.base.config.LoginMethod

/** The login screen's sign-in state: the method of the attempt in progress. */
class LoginApi(val context: Context) {
    var loginMethod: LoginMethod? = null

    fun isLineLogin(): Boolean = loginMethod == LoginMethod.Line
}
