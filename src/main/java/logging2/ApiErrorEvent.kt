package logging2

/**
 * Fields of one failed API call, passed to the API error logger in a different argument order.
 */
data class LoggerApiErrorEvent(
    val url: String,
    val method: String,
    val responseStatus: Int,
    val responseBody: String,
    val errorCode: String,
)

/** A failed API call as the remote log records it. */
class ApiErrorEvent(
    @JvmField val responseStatus: Int,
    @JvmField val url: String,
    @JvmField val method: String,
    @JvmField val responseBody: String,
    @JvmField val errorCode: String,
)
