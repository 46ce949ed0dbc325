/*
 * Loads one page of the member's coupons. It sends shop and member ids from AppConfig2, the page's
 * offset and limit, and the selected filter's fields, with an empty final list argument. It
 * records the total count on the page and returns that page's coupons.
 */
package app.coupon.main

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cytero.v2.MemberCoupon
import com.torlanix.data.model.cytero.v2.MemberCouponData
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import coupon.filter.model.SelectedCouponFilter
import network.ApiRequests
import app.util.PagingFetcher

class FetchMyCouponResultLambda(
    val repo: MyCouponRepo,
    val filter: SelectedCouponFilter
) {
    suspend operator fun invoke(scope: PagingFetcher.PagingScope, page: PagingFetcher.PagingInfo): List<MemberCoupon> {
        val result = ApiRequests.request<MemberCouponData>(repo.errorHandler.callback) {
            val response = repo.couponService.getMemberCouponList(
                AppConfig2.getShopId(), AppConfig2.getMemberId(), page.currentOffset, page.limit,
                filter.type, filter.typeId, filter.channel,
                filter.threshold, filter.sort, emptyList()
            )
            // Any return code other than this literal is thrown as CouponV2Exception carrying the
            // code, so the response data is returned only for that code.
            if (response.returnCode != "API0001") {
                throw CouponV2Exception(response.returnCode)
            }
            response.data
        }
        // When the request gives null, totalCount is set to 0 and an empty list is returned, so
        // the pager gets an empty page.
        page.totalCount = result?.totalCount ?: 0
        return result?.list ?: emptyList()
    }
}
