package y4

/** Runs API calls, turning what a failing call throws into the exception its caller builds. */
object ApiCallHelper {
    suspend fun <T> callWithErrorCode(onError: (Throwable) -> Throwable, call: suspend () -> T): T =
        try {
            call()
        } catch (e: Throwable) {
            throw onError(e)
        }
}
