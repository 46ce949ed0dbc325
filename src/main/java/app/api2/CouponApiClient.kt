/*
 * Member coupon calls that hand each web API response to ApiResponseHandler.handle, so a caller
 * gets the body of a successful response or an HttpException.
 */
package app.api2

import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType

/** Member coupon calls on the web API service. */
object CouponApiClient {
    /**
     * The enum arguments go to the service as their value fields, and couponIds goes as one
     * comma-joined string; for example, ids 12 and 34 are sent as "12,34".
     */
    suspend fun getMemberCouponList(
        shopId: Int,
        memberId: String,
        offset: Int,
        limit: Int,
        type: CouponType,
        couponId: Long,
        channel: CouponChannel,
        vipMemberTypeId: Long,
        sort: CouponSort,
        couponIds: List<Long>,
    ) = ApiResponseHandler.handle(
        webApiService.getMemberCouponList(
            shopId, memberId, offset, limit, type.value, couponId, channel.value, vipMemberTypeId, sort.value,
            couponIds.joinToString(","),
        ),
    )

    /** The member's uses of coupons, newest first. */
    suspend fun getMemberCouponHistoryList(shopId: Int, memberId: String) =
        ApiResponseHandler.handle(webApiService.getMemberCouponHistoryList(shopId, memberId))

    suspend fun getTransferredCouponList(sort: Int, id: Long?) =
        ApiResponseHandler.handle(webApiService.getTransferredCouponList(sort, id))
}
