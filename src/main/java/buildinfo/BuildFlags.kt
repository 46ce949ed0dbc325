/*
 * Reads whether the installed app is debuggable from its application info flags.
 */
package buildinfo

import android.content.pm.ApplicationInfo
import app.launch.AppContextHolder

/** The app build's flags. */
object BuildFlags {
    @JvmStatic
    fun isDebuggable(): Boolean = AppContextHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
