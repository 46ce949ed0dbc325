/*
 * Wraps a suspended FilterOptions continuation as a one-argument function that resumes it with the
 * filter options it receives.
 */
package app.recommendation

import app.filter.FilterOptions
import kotlinx.coroutines.CancellableContinuation

class ResumeContinuationWithResultThird(
    val repository: RecommendationRepository,
    val continuation: CancellableContinuation<FilterOptions>,
) : (FilterOptions) -> Unit {

    override fun invoke(filterOptions: FilterOptions) {
        // Here apply makes repository the implicit receiver for resumeWithResult.
        repository.apply {
            continuation.resumeWithResult(filterOptions)
        }
    }

}
