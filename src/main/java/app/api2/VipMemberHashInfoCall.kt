/*
 * Returns the VIP member hash info for a member unchanged, bypassing ApiResponseHandler.
 */
package app.api2

suspend fun VipMemberHashInfoCall(memberId: Int) =
    WebApiClient.getWebApiService().getVIPMemberHashInfo(memberId)
