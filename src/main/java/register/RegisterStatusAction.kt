package register

import com.torlanix.base.config.AppConfig2

/** Registration status of the current visitor; [isLoggedIn] tells whether a member is logged in. */
class RegisterStatusAction {
    var isRegistered = false
    var registerStep = -1
    var registerResult = -1
    var registerTime = 0L

    companion object {
        @JvmStatic
        fun isLoggedIn() = AppConfig2.isLoggedIn()
    }
}
