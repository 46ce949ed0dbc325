package app.minevel.helper

import app.filter.FilterOptions
import app.minevel.MinevelRepo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a caller waiting for Minevel recommendations, once; an inactive continuation is left alone. */
object ContinuationHelper {
    fun emptyResult() = FilterOptions()

    fun resumeWithEmpty(repository: MinevelRepo, continuation: CancellableContinuation<FilterOptions>) =
        resumeWithResult(continuation, emptyResult())

    fun resumeWithResult(continuation: CancellableContinuation<FilterOptions>, result: FilterOptions) {
        if (continuation.isActive) continuation.resume(result)
    }
}
