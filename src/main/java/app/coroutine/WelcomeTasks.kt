package app.coroutine

import app.util.AsyncCollector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Adds [block] to [collector], run on [dispatcher]. */
fun asyncOn(collector: AsyncCollector<Unit>, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) =
    collector.async { withContext(dispatcher, block) }

/** Runs [block]; a failure other than cancellation is passed through [errorFactory] and thrown. */
suspend fun <T> fetchWithErrorHandler(errorFactory: (Throwable) -> Throwable, block: suspend () -> T): T =
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw errorFactory(e)
    }
