package logging2

/** A failed API call as the remote log records it. */
class ApiErrorEvent(
    @JvmField val responseStatus: Int,
    @JvmField val url: String,
    @JvmField val method: String,
    @JvmField val responseBody: String,
    @JvmField val errorCode: String,
)
