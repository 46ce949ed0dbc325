package coupon.list2

import com.torlanix.data.model.cytero.v2.Coupon
import com.torlanix.data.model.cytero.v2.CouponListData
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import couponfilter.SelectedCouponFilter
import network.ApiCallHelper
import app.util.PagingFetcher

class CouponListFetchCoroutine(private val repo: CouponListRepo, private val filter: SelectedCouponFilter) {

    /**
     * Fetches one page of coupons with the given filter and records the total count on the paging
     * info.
     */
    suspend operator fun invoke(request: PagingFetcher.PageRequest, pagingInfo: PagingFetcher.PagingInfo): List<Coupon> {
        val data: CouponListData? = ApiCallHelper.execute(repo.dispatchers.io) {
            val appConfig = repo.appConfig
            val response = repo.webApiClient.getCouponList(
                appConfig.getClientId(),
                appConfig.getShopId(),
                pagingInfo.currentOffset,
                pagingInfo.limit,
                filter.type,
                filter.id,
                filter.channel,
                filter.channelId,
                filter.sort
            )
            // Any return code other than "API0001" throws with that code, so only successful data
            // is returned.
            if (response.returnCode != "API0001") throw CouponV2Exception(
                response.returnCode
            )
            response.data
        }
        // A null body gives total count 0 and an empty page, which ends paging.
        pagingInfo.totalCount = data?.totalCount ?: 0
        return data?.list ?: emptyList()
    }
}
