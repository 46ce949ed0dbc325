package app.wallet.ui

/**
 * Data class to hold HTTP response data
 * @property url The request URL
 * @property method The HTTP method (POST, GET, etc.)
 * @property code The HTTP response code
 * @property responseBody The raw response body
 */
data class HttpResponseData(
    val url: String = "",
    val method: String = "",
    val code: Int? = null,
    val responseBody: String? = null
)
