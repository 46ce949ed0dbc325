/*
 * Loads one page of coupons for a paging fetcher. It calls the coupon list API on the repository's
 * IO dispatcher through ApiCallHelper, passing the shop id, the paging position and the fixed
 * filter fields. It then writes the total count back into the paging info and returns the page's
 * coupons.
 */
package coupon.list2

import com.torlanix.data.model.cytero.v2.Coupon
import com.torlanix.data.model.cytero.v2.CouponListData
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import coupon.filter.model.SelectedCouponFilter
import y4.ApiCallHelper
import app.util.PagingFetcher

class CouponListFetchCoroutine(private val repo: CouponListRepo, private val filter: SelectedCouponFilter) {

    suspend operator fun invoke(request: PagingFetcher.PagingScope, pagingInfo: PagingFetcher.PagingInfo): List<Coupon> {
        val data: CouponListData? = ApiCallHelper.execute(repo.dispatchers.io) {
            val appConfig = repo.appConfig
            // The page number is derived from the offset, e.g. offset 40 with limit 20 gives page
            // 40 / 20 + 1 = 3, and offset 0 gives page 1.
            val response = repo.webApiClient.getCouponList(
                appConfig.getShopId(),
                pagingInfo.currentOffset,
                pagingInfo.limit,
                pagingInfo.currentOffset / pagingInfo.limit + 1,
                filter.type,
                filter.typeId,
                filter.channel,
                filter.threshold,
                filter.sort
            )
            // Any return code other than API0001, including a null response, throws
            // CouponV2Exception carrying that code.
            if (response?.returnCode != "API0001") throw CouponV2Exception(
                response?.returnCode
            )
            response.data
        }
        // Null data sets the total to 0 and returns an empty list, so the fetcher sees an empty
        // page.
        pagingInfo.totalCount = data?.totalCount ?: 0
        return data?.list ?: emptyList()
    }
}
