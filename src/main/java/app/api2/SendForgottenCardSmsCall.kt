package app.api2

/** Sends the forgotten-member-card verification code by SMS. */
suspend fun SendForgottenCardSmsCall(memberId: Int) =
    ApiResponseHandler.handle(WebApiClient.webApiService.sendForgottenMembershipCardSMS(memberId))
