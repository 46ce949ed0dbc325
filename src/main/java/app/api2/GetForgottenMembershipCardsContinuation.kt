/*
 * Sends a ForgottenMembershipCardsRequestBody to webApiService.getForgottenMembershipCards and
 * returns the outcome of ApiResponseHandler.handleResponse on that call.
 */
package app.api2

import com.torlanix.data.model.brivanor.ForgottenMembershipCardsRequestBody

suspend fun getForgottenMembershipCards(
    forgottenMembershipCardsRequestBody: ForgottenMembershipCardsRequestBody,
) = ApiResponseHandler.handleResponse(
    webApiService.getForgottenMembershipCards(forgottenMembershipCardsRequestBody)
)
