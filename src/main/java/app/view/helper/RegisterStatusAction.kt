package app.view.helper

import com.torlanix.base.config.AppConfig2

/** Whether member-only features are available, i.e. a member is logged in. */
object RegisterStatusAction {
    @JvmStatic
    fun isAvailable() = AppConfig2.isLoggedIn()

    @JvmStatic
    fun isEnabled() = isAvailable()
}
