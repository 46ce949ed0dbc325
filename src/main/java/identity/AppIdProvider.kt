package identity

import com.torlanix.base.config.AppConfig2

/** The app id the shop API knows this app by. */
class AppIdProvider {
    fun getAppId(): String = AppConfig2.getAppId()
}
