package errorhandling

/** Where a failed API call went. */
object ApiErrorReporter {
    enum class ErrorSource { ApiServer, CDN }
}
