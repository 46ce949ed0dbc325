package app.api2

import app.api2.ApiResponseHandler

/**
 * Looks up the referee profile for one member, through ApiResponseHandler.
 */
class AppRefereeProfileFetcher(
    private val memberId: Int,
) {
    suspend fun fetch() = ApiResponseHandler.handle(
        response = WebApiClient.webApiService
            .getAppRefereeProfile(
                memberId = memberId,
            ),
    )
}
