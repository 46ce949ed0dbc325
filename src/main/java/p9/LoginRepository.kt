package p9

import app.loginmodule.LoginViewModel
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.LoginMethod

/** The stored login state the login view model reads. */
class LoginRepository {
    val preferences = Preferences()
    val dataSource = DataSource

    class Preferences {
        /** The member id stored for the app (empty before a login). */
        fun currentId(): String = AppConfig2.getMemberId()
    }

    /**
     * The sign-in in progress, kept while its screens open one after another (each in its own
     * activity): its method and the token of a Facebook or LINE sign-in.
     */
    object DataSource {
        private var loginType = LoginMethod.Shop
        var tokenInfo: LoginViewModel.LoginTokenInfo? = null

        fun getLoginType(): LoginMethod = loginType

        fun setLoginType(type: LoginMethod) {
            loginType = type
        }
    }
}
