/*
 * Unbinds a member card by sending the body to the API service, and ApiResponseHandler handles the
 * reply.
 */
package app.api2

import app.api2.ApiResponseHandler
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody

suspend fun unbindMemberCardSuspend(body: MemberCardUnbindRequestBody) = ApiResponseHandler.handle(
    WebApiClient.getWebApiService().unbindMemberCard(body)
)
