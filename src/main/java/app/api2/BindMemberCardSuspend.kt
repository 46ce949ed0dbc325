/*
 * Sets the default member card through the API service, and ApiResponseHandler handles the reply.
 */
package app.api2

import app.api2.ApiResponseHandler
import com.torlanix.data.model.brivanor.MemberBindCardRequestBody

suspend fun bindMemberCardSuspend(body: MemberBindCardRequestBody) = ApiResponseHandler.handle(
    WebApiClient.getWebApiService().setDefaultMemberCard(body)
)
