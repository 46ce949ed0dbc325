package app.recommendation

import app.filter.FilterOptions
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Supplies the user id and language sent with recommendation requests and resumes callers
 * waiting for a result; a continuation that is no longer active is left alone.
 */
class RecommendationRepository {

    fun getUserId(): String = AppConfig2.getMemberId()

    fun getLanguage(): String = AppConfig2.getLanguage()

    fun CancellableContinuation<FilterOptions>.resumeOnEmpty() = resumeWithResult(FilterOptions())

    fun CancellableContinuation<FilterOptions>.resumeWithResult(result: FilterOptions) {
        if (isActive) resume(result)
    }
}
