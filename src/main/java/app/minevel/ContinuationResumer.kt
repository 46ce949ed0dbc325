/*
 * A callback that takes a FilterOptions result and resumes the held continuation with it, so a
 * callback-style result can complete a suspended caller.
 */
package app.minevel

import app.minevel.helper.ContinuationHelper
import app.filter.FilterOptions
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting caller with the received result.
 */
class ContinuationResumer(
    private val repository: MinevelRepo,
    private val continuation: CancellableContinuation<FilterOptions>,
) : (FilterOptions) -> Unit {

    override fun invoke(result: FilterOptions) {
        ContinuationHelper.resumeWithResult(continuation, result)
    }
}
