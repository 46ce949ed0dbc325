/*
 * Wraps a suspended FilterOptions continuation as a no-argument function that resumes it through
 * the repository's empty-result path.
 */
package app.recommendation

import app.filter.FilterOptions
import kotlinx.coroutines.CancellableContinuation

class ResumeContinuationOnEmpty(
    val repository: RecommendationRepository,
    val continuation: CancellableContinuation<FilterOptions>,
) : () -> Unit {
    override fun invoke() {
        repository.apply {
            continuation.resumeOnEmpty()
        }
    }
}
