package response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Error handling for data flows. */
object ErrorFlows {
    /** Hands a failure of [flow] to [handler], which ends the flow quietly; with no handler the failure goes on downstream. */
    fun <T> handleErrors(flow: Flow<T>, handler: ((Throwable) -> Unit)?): Flow<T> = flow.catch { e ->
        if (handler == null) throw e
        handler(e)
    }
}
