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
