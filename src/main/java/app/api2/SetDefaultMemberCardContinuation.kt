/*
 * Sends the default card setting body to the web API and handles the response.
 */
package app.api2

import com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody

suspend fun setDefaultMemberCard(requestBody: MemberDefaultCardSettingRequestBody) =
    ApiResponseHandler.handleResponse(WebApiClient.webApiService.setDefaultMemberCard(requestBody))
