package y4

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Runs API calls, turning what a failing call throws into the exception its caller builds. */
object ApiCallHelper {
    suspend fun <T> callWithErrorCode(onError: (Throwable) -> Throwable, call: suspend () -> T): T =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw onError(e)
        }

    /** [call] run on [dispatcher]; what it throws is thrown. */
    suspend fun <T> execute(dispatcher: CoroutineDispatcher, call: suspend () -> T): T = withContext(dispatcher) { call() }
}
