package startup

/** The third-party SDK's settings and credentials, read from the app config at start. */
object SdkInitializer {
    var settings: Settings? = null
    var credentials: Credentials? = null

    class Settings(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    class Credentials(private val key: String) {
        fun getKey(): String = key
    }
}
