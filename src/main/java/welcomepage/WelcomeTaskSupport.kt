package welcomepage

import app.util.AsyncCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Starts the tasks [block1] adds; a required task's failure fails its deferred. */
fun CoroutineScope.collectedAsync(
    dispatcher: CoroutineContext,
    isRequired: Boolean,
    block1: (AsyncCollector<Unit>) -> Unit,
): ArrayList<Deferred<Result<Unit>>> =
    AsyncCollector<Unit>(dispatcher, CoroutineStart.DEFAULT, isRequired, this).apply(block1).deferreds

operator fun <T> ArrayList<T>.plus(other: ArrayList<T>): ArrayList<T> = ArrayList<T>(this).apply { addAll(other) }

/** Adds [block] as a task. */
fun AsyncCollector<Unit>.asyncTask(block: suspend CoroutineScope.() -> Unit) = async(block)

/** Dispatchers of the welcome page's task groups. */
class AsyncOptions(val registerOption: CoroutineContext = Dispatchers.IO)
