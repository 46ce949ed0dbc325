package routerlog

/** Writes router messages to the router's logger, if one is set. */
object RouterLogger {
    @JvmStatic
    fun log(logger: ((String) -> Unit)?, message: String) {
        logger?.invoke(message)
    }
}
