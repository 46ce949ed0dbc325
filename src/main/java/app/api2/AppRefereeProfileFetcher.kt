/*
 * Fetches a member's referee profile and unwraps it through ApiResponseHandler, either by calling
 * fetch or by invoking the object itself as a suspend function of a CoroutineScope.
 */
package app.api2

import app.api2.ApiResponseHandler
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.CoroutineScope

class AppRefereeProfileFetcher(
    private val memberId: Int,
) : suspend (CoroutineScope) -> LocationRefereeSetting {
    suspend fun fetch() = ApiResponseHandler.handle(
        response = WebApiClient.webApiService
            .getAppRefereeProfile(
                memberId = memberId,
            ),
    )

    /** The fetch, as the block a coroutine context switch runs (RefereeProfileFlow). */
    override suspend fun invoke(scope: CoroutineScope): LocationRefereeSetting = fetch()
}
