package appcore

import android.content.Context
import app.launch.AppContextHolder
import bridge.AppBridge
import com.torlanix.base.config.AppConfig2

/** The app's side of [AppBridge]: its context and whether a member is logged in. */
class AppBridgeDelegate : AppBridge.Delegate {
    override val context: Context get() = AppContextHolder.context
    override fun isLoggedIn(): Boolean = AppConfig2.isLoggedIn()
}
