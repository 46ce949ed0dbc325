package startup

import android.app.Application
import appcore.UserPreferences
import util.BackgroundRunner
import java.util.UUID

/** Last start-up step: off the main thread, gives the device its guid if it has none yet. */
object LateInitializer {
    @JvmStatic
    fun init(application: Application) {
        BackgroundRunner.run {
            val prefs = UserPreferences()
            if (prefs.getString(UserPreferences.KEY_GUID).isNullOrEmpty()) {
                prefs.putString(UserPreferences.KEY_GUID, UUID.randomUUID().toString())
            }
        }
    }
}
