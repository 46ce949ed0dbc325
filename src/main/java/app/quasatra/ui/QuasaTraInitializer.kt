package app.quasatra.ui

import android.content.Context
import android.util.Log
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.core.infraservice.InfraHosts
import com.quasatra.app.morpheus.getPlatform
import com.torlanix.base.config.AppConfig2
import debug.DebugSettings
import locale.LocaleConfig
import kotlin.jvm.JvmStatic

object QuasaTraInitializer {
    var quasaTraApp: QuasaTraApp? = null

    @JvmStatic
    fun setup(context: Context, domain: String) {
        val serverType = if (AppConfig2.isDevServer()) ServerType.Development else ServerType.Production
        InfraHosts.ftsHost = AppConfig2.designCloudHost(AppConfig2.KEY_FTS_HOST)
        InfraHosts.staticHost = AppConfig2.designCloudHost(AppConfig2.KEY_STATIC_HOST)
        try {
            // A failure to construct or initialize is only logged, which leaves quasaTraApp
            // null, or holding whatever a previous call stored.
            this.quasaTraApp = QuasaTraApp(domain, LocaleConfig(context).getLocale(), serverType).apply {
                // Debugging is on if any one of the three sources allows it.
                debuggable(getPlatform().isDebugBuild() || AppConfig2.isDebugEnabled() || DebugSettings.isDebuggable())
                initialize()
            }
        } catch (e: Exception) {
            Log.e("TorlaNix", "QuasaTra setup exception $e")
        }
    }

    /** Sets up the kernel for the shop's web domain once the shop's [languageTag] is in place. */
    @JvmStatic
    fun init(context: Context, languageTag: String) = setup(context, AppConfig2.getDomain())
}
