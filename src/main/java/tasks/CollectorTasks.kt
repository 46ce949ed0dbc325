package tasks

import app.util.AsyncCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Adds [block] to the collector, run with the extra [context] (dispatcher, job). */
fun AsyncCollector<Unit>.asyncWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    async { withContext(context, block) }

/** Adds a task that collects [flow] into [action] until the flow ends. */
fun <T> AsyncCollector<Unit>.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) =
    async { flow.collect { action(it) } }
