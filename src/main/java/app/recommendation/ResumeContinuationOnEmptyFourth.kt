/*
 * Wraps a suspended FilterOptions continuation as a no-argument function that resumes it as empty.
 */
package app.recommendation

import app.filter.FilterOptions
import kotlinx.coroutines.CancellableContinuation

class ResumeContinuationOnEmptyFourth(
    val repository: RecommendationRepository,
    val continuation: CancellableContinuation<FilterOptions>,
) : () -> Unit {

    override fun invoke() {
        // Here apply makes repository the implicit receiver for resumeOnEmpty.
        repository.apply {
            continuation.resumeOnEmpty()
        }
    }

}
