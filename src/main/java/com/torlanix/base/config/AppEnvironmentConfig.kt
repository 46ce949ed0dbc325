package com.torlanix.base.config

/**
 * The API environments the debug menu switches between. Each keeps its own hosts (settings
 * "<environment>.<host key>", by default the environment's domain); switching stores the hosts in
 * use under the environment left and puts the chosen one's in their place, so every call from then
 * on goes to its servers.
 */
object AppEnvironmentConfig {
    const val PRODUCTION = "production"
    const val QA = "qa"
    val environments = listOf(PRODUCTION, QA)
    private val domains = mapOf(PRODUCTION to "shop.example", QA to "qa.shopdev.example")
    private val hostKeys = listOf(
        AppConfig2.KEY_API_HOST, AppConfig2.KEY_API2_HOST, AppConfig2.KEY_WEB_HOST, AppConfig2.KEY_CDN_HOST,
        AppConfig2.KEY_GATEWAY_HOST, AppConfig2.KEY_OTHER_HOST, AppConfig2.KEY_SECONDARY_HOST,
        AppConfig2.KEY_FTS_HOST, AppConfig2.KEY_STATIC_HOST
    )

    val current: String get() = AppConfig2.environment.ifEmpty { PRODUCTION }

    /** A test environment, or debug mode: the debug menu's testing items show. */
    @JvmStatic fun isDebugEnvironment(): Boolean = current != PRODUCTION || AppConfig2.isDebugMode()

    @JvmStatic fun switchTo(environment: String) {
        val prefs = AppConfig2.prefs
        val editor = prefs.edit()
        val left = current
        for (key in hostKeys) {
            editor.putString("$left.$key", AppConfig2.hostSetting(key))
            editor.putString(key, prefs.getString("$environment.$key", null) ?: domains.getValue(environment))
        }
        editor.putString("environment", environment).commit()
    }

    /** The domain the Design Cloud kernel starts with: this environment's shop domain. */
    @JvmStatic fun getQuasaTraConfig(): String = AppConfig2.getDomain()
}
