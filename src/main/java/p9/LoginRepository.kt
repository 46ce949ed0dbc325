package p9

import com.torlanix.base.config.AppConfig2

/** The stored login state the login view model reads. */
class LoginRepository {
    val preferences = Preferences()

    class Preferences {
        /** The member id stored for the app (empty before a login). */
        fun currentId(): String = AppConfig2.getMemberId()
    }
}
