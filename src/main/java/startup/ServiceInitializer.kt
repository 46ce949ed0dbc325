package startup

import android.app.Application
import com.torlanix.base.config.AppConfig

/** Reads the SDK switch ("sdk.enabled") and key ("sdk.key") from the app config into [SdkInitializer]. */
object ServiceInitializer {
    @JvmStatic
    fun init(application: Application) {
        val prefs = AppConfig.getInstance().prefs
        SdkInitializer.settings = SdkInitializer.Settings(prefs.getBoolean("sdk.enabled", false))
        SdkInitializer.credentials = prefs.getString("sdk.key", null)?.let { SdkInitializer.Credentials(it) }
    }
}
