package app.minevel

import logging.ErrorLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RequestTimeoutWatcher(
    private val logErrors: Boolean,
    private val timedOut: Ref.BooleanRef,
    private val completed: Ref.BooleanRef,
    private val onTimeout: () -> Unit,
) {
    /**
     * Waits one second; cancelling the delay also lands in finally, but onTimeout only fires
     * while the coroutine is still active.
     */
    suspend fun watch() {
        try {
            delay(1000L)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }
        } finally {
            // fires onTimeout after the delay unless timedOut is already set
            if (!timedOut.element && currentCoroutineContext().isActive) {
                // Marks completion before calling onTimeout so a late result sees the request as
                // done.
                completed.element = true
                onTimeout()
            }
        }
    }

}
