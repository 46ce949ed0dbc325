package hostconfig

import android.content.Context
import com.torlanix.base.config.AppConfig

/** Writes the host app's package name and version into the app config. */
object HostConfigInitializer {
    @JvmStatic
    fun init(config: AppConfig.Companion, context: Context) {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        config.getInstance().prefs.edit()
            .putString("packageName", context.packageName)
            .putString("appVersion", version.orEmpty())
            .apply()
    }
}
