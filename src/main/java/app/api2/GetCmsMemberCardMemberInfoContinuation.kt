/*
 * Requests member info for a card from webApiService and returns what
 * ApiResponseHandler.handleResponse makes of it.
 */
package app.api2

suspend fun getCmsMemberCardMemberInfo(
    cardId: Int,
) = ApiResponseHandler.handleResponse(
    webApiService.getCmsMemberCardMemberInfo(cardId)
)
