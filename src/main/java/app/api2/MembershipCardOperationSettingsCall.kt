package app.api2

import com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody

/** Operation settings (bind, remove, transfer ...) of the shop's membership cards. */
suspend fun membershipCardOperationSettingsCall(shopId: Int) =
    ApiResponseHandler.handle(WebApiClient.webApiService.getMembershipCardOperationSettings(shopId))

/** Points, point value and stored value of the given cards. */
suspend fun MemberCardsDetailCall(body: MemberCardsDetailRequestBody) =
    ApiResponseHandler.handle(WebApiClient.webApiService.getMemberCardsDetail(body))

/** The member-card calls used by the card manager. */
object BrivaNorApi {
    suspend fun getMemberCardsDetail(body: MemberCardsDetailRequestBody) = MemberCardsDetailCall(body)
}
