/*
 * Runs as a flatMap step of the detail load, taking the bundle and passing it on, enriched or
 * unchanged.
 */
package app.click

import app.click.CouponDetailPresenter.DetailBundle
import app.coupon.cytero.LocationDetailMapper
import app.coupon.cytero.ShopListMapper
import app.launch.RxCallHelper
import com.torlanix.data.model.newo2o.LocationDetailListRequest
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Loads the details of the coupon's exchange location, if it has one.
 */
class ExchangeLocationMapper(private val service: CouponService) : Function<DetailBundle, SingleSource<DetailBundle>> {
    @Throws(Exception::class)
    override fun apply(bundle: DetailBundle): SingleSource<DetailBundle> {
        val status = bundle.status
        // Only a non-null, positive ExchangeLocationId triggers a request. A null status, a null
        // id or 0 passes the bundle through unchanged.
        return if (status != null && status.ExchangeLocationId != null && status.ExchangeLocationId > 0) {
            val storeIds = mutableListOf<Int>()
            storeIds.add(status.ExchangeLocationId)

            // The request covers a single store id. An empty response becomes an empty list, and
            // so does any request error, so this lookup never fails the detail load. The list,
            // possibly empty, then goes to SetGiftListMapper together with the bundle.
            RxCallHelper.applySchedulers(TorlaNixApiClient.instance.apiService.getLocationDetailList(LocationDetailListRequest(service.shopId, storeIds)))
                .map(ShopListMapper(LocationDetailMapper))
                .single(mutableListOf())
                .onErrorReturnItem(mutableListOf())
                .map(SetGiftListMapper(bundle))
        } else Single.just(bundle)
    }
}
