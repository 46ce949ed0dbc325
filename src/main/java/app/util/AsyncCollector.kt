package app.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async as asyncDeferred

/**
 * DSL for [CoroutineScope.async] that collects each block's [Result] into a list of [Deferred].
 *
 * ```
 * async<Unit>(failFast = true) {
 *     async { load1() }
 *     async { load2() }
 * }.awaitAll()
 * ```
 */
class AsyncCollector<T : Any?> @PublishedApi internal constructor(
    val context: CoroutineContext,
    val start: CoroutineStart,
    val failFast: Boolean,
    val scope: CoroutineScope
) {

    /**
     * One entry per async call, in call order; the list is handed back to the caller.
     */
    val deferreds = ArrayList<Deferred<Result<T>>>()

    /**
     * Each block's outcome is captured as a Result, so awaiting a deferred normally yields success
     * or failure without throwing.
     */
    fun async(block: suspend CoroutineScope.() -> T) {
        deferreds.add(
            scope.asyncDeferred(context, start = start) {
                // With failFast the caught failure is rethrown, failing the deferred and, under a
                // regular parent job, cancelling sibling blocks.
                runCatching { block() }
                    .also { r -> if (failFast) r.exceptionOrNull()?.let { throw it } }
            }
        )
    }

    /** The same as [async], under the name some callers use. */
    fun launch(block: suspend CoroutineScope.() -> T) = async(block)

    companion object {
        /**
         * Runs the collector block synchronously and returns the deferreds it started; nothing is
         * awaited here.
         */
        inline fun <T : Any?> CoroutineScope.async(
            context: CoroutineContext = EmptyCoroutineContext,
            failFast: Boolean = false,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            asyncScope: AsyncCollector<T>.() -> Unit
        ): ArrayList<Deferred<Result<T>>> {
            return AsyncCollector<T>(context, start, failFast, this).apply(asyncScope).deferreds
        }

        /** [async] on [scope], for callers that hand the scope in rather than call on it. */
        fun async(scope: CoroutineScope, context: CoroutineContext, asyncScope: AsyncCollector<Unit>.() -> Unit) =
            scope.async(context, asyncScope = asyncScope)
    }

}
