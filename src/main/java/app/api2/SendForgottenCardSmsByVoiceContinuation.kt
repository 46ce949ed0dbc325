/*
 * Requests the forgotten membership card SMS by voice for a member, through ApiResponseHandler.
 */
package app.api2

suspend fun sendForgottenMembershipCardSmsByVoice(memberId: Int) =
    ApiResponseHandler.handleResponse(WebApiClient.webApiService.sendForgottenMembershipCardSMSByVoice(memberId))
