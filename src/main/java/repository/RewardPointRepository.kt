/*
 * Reads reward point data from the server. The list and detail calls go through a Retrofit service
 * on the API host and send the current shop id. The member's points go through the shared
 * WebApiClient service instead. Every response passes through ApiResponseHandler.handle before its
 * body is used.
 */
package repository

import app.api.ApiErrorCode
import app.api2.ApiResponseHandler
import app.api2.WebApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.reward.MemberRewardPointRoot
import com.torlanix.data.model.reward.RewardPointDetailRoot
import com.torlanix.data.model.reward.RewardPointList
import com.torlanix.data.model.reward.RewardPointListRoot
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Reward point activities of the shop and the member's points in one activity. */
object RewardPointRepository {

    /** GetRewardPointList on the API host. */
    interface RewardPointService {
        @GET("webapi/GetRewardPointList")
        suspend fun getRewardPointList(@Query("shopId") shopId: Int): Response<RewardPointListRoot>

        @GET("webapi/GetRewardPointDetail")
        suspend fun getRewardPointDetail(@Query("shopId") shopId: Int, @Query("activityId") activityId: Int): Response<RewardPointDetailRoot>
    }

    /**
     * A new service is looked up on every call, so the host is read again each time.
     */
    private fun service() = TorlaNixApiClient.service(RewardPointService::class.java, AppConfig2.KEY_API_HOST)

    /** The activities; empty unless the server answers API0001. */
    suspend fun getRewardPointList(): List<RewardPointList> {
        // The shop id comes from AppConfig2 at call time, not from the caller.
        val root = ApiResponseHandler.handle(service().getRewardPointList(AppConfig2.getShopId()))
        // Any return code other than API0001 gives an empty list, the same result as a success
        // with no activities.
        if (ApiErrorCode.from(root.returnCode) != ApiErrorCode.API0001) return emptyList()
        return root.rewardPointListDatum?.rewardPointLists.orEmpty()
    }

    /**
     * Unlike the other two calls, this one sends no shop id from here.
     */
    suspend fun getMemberRewardPoint(activityId: Int): MemberRewardPointRoot =
        ApiResponseHandler.handle(WebApiClient.webApiService.getMemberRewardPoint(activityId))

    /**
     * The detail is returned without a return-code check of its own.
     */
    suspend fun getRewardPointDetail(activityId: Int): RewardPointDetailRoot =
        ApiResponseHandler.handle(service().getRewardPointDetail(AppConfig2.getShopId(), activityId))
}
