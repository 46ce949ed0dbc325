/*
 * A no-argument callback that resumes the held continuation with empty FilterOptions through
 * ContinuationHelper, passing the repository along.
 */
package app.minevel

import app.minevel.helper.ContinuationHelper
import app.filter.FilterOptions
import kotlinx.coroutines.CancellableContinuation

class ContinuationFallback(
    private val repository: MinevelRepo,
    private val continuation: CancellableContinuation<FilterOptions>,
) : () -> Unit {

    override fun invoke() {
        // provide fallback empty data for caller
        ContinuationHelper.resumeWithEmpty(repository, continuation)
    }
}
