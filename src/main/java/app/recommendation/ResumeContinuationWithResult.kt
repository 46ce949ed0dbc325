/*
 * Wraps a suspended FilterOptions continuation as a one-argument function that resumes it with the
 * given filter options via the repository.
 */
package app.recommendation

import app.filter.FilterOptions
import kotlinx.coroutines.CancellableContinuation

class ResumeContinuationWithResult(
    val repository: RecommendationRepository,
    val continuation: CancellableContinuation<FilterOptions>,
) : (FilterOptions) -> Unit {
    override fun invoke(filterOptions: FilterOptions) {
        repository.apply {
            continuation.resumeWithResult(filterOptions)
        }
    }
}
