package app.api2

suspend fun getMemberRewardPoint(memberId: Int) =
    ApiResponseHandler.handleResponse(WebApiClient.webApiService.getMemberRewardPoint(memberId))
