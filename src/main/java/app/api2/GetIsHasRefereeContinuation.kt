/*
 * Queries webApiService.getIsHasReferee with memberId, refereeId and refereeTypeId, all passed by
 * name, and returns ApiResponseHandler.handleResponse's result.
 */
package app.api2

suspend fun getIsHasReferee(
    memberId: Int,
    refereeId: String,
    refereeTypeId: Boolean,
) = ApiResponseHandler.handleResponse(
    webApiService.getIsHasReferee(
        memberId = memberId,
        refereeId = refereeId,
        refereeTypeId = refereeTypeId,
    )
)
