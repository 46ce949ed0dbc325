package network

import kotlin.coroutines.cancellation.CancellationException

/** Runs API calls whose failure is reported rather than thrown. */
object ApiRequests {
    /** What [call] answers, or null once what it threw has gone to [onError]. */
    suspend fun <T> request(onError: (Throwable) -> Unit, call: suspend () -> T?): T? =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            null
        }
}
