package debug

import com.torlanix.base.config.AppConfig2

/** Developer switches kept in the app's settings. */
object DebugSettings {
    @JvmStatic
    fun isDebuggable(): Boolean = AppConfig2.prefs.getBoolean("debug.debuggable", false)
}
