package debugflags

import com.torlanix.base.config.AppConfig2

/** Debug-only switches, on when the app config is in debug mode. */
object DebugFlags {
    @JvmStatic fun isStethoEnabled(): Boolean = AppConfig2.isDebugEnabled()
}
