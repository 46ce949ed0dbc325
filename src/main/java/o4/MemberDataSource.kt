package o4

import app.api2.ApiResponseHandler
import app.api2.WebApiClient
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.brivanor.presentvalidation.RequestPresentType

/** The member's data on the server: their VIP info, and whether they may take the open-card present. */
class MemberDataSource {
    suspend fun getVipInfo(shopId: Int): VipMemberDataRoot =
        ApiResponseHandler.handle(WebApiClient.getWebApiService().getVipInfo(shopId, false))

    suspend fun getOpenCardPresentValidation(shopId: Int): MemberPresentValidation =
        ApiResponseHandler.handle(WebApiClient.getWebApiService().getMemberPresentValidation(shopId, RequestPresentType.OpenCard.value))
}
