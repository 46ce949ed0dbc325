package state

import com.torlanix.base.config.AppConfig2

/** Whether the app runs its exit hook when the user leaves from the welcome page. */
object AppFlags {
    @JvmStatic
    fun isEnabled(): Boolean = AppConfig2.prefs.getBoolean("appFlags.exitHook", false)
}
