package app.api2

/** Fetches the member-card privacy policy text for the shop (Data is the policy html). */
suspend fun MemberCardPrivacyPolicyCall(shopId: Int) =
    ApiResponseHandler.handle(WebApiClient.webApiService.getMemberCardPrivacyPolicy(shopId))
