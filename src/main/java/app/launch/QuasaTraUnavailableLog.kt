package app.launch

/**
 * Builds the debug message logged when QuasaTra is not available.
 */
class QuasaTraUnavailableLog : () -> String {
    companion object {
        @JvmField
        val UNAVAILABLE_LOG_ACTION = QuasaTraUnavailableLog()
    }

    override fun invoke(): String = "\${DCLogger.UI_CORE_TAG} QuasaTra is unavailable"
}
