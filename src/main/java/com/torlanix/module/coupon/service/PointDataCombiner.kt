/*
 * Checks the exchange list's return code and then joins the member's balance and that list into
 * one TotalPoint, so a single failed answer fails the whole pair.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.retrofit.apiservice.ApiEnvelope
import couponmodel.Coupon2
import io.reactivex.functions.BiFunction
import ixvozo.TotalPoint

/** Puts the member's point balance and the point-exchange coupon list of [couponManager]'s shop together. */
class PointDataCombiner(private val couponManager: CouponManager) :
    BiFunction<TotalBalancePointData, ApiEnvelope<List<Coupon2>>, TotalPoint> {
    override fun apply(balance: TotalBalancePointData, coupons: ApiEnvelope<List<Coupon2>>): TotalPoint {
        // A null return code passes as success. Any other code than "API0001" throws with the
        // server's text, and the balance is dropped with it.
        if (coupons.returnCode != null && coupons.returnCode != "API0001") throw ExchangeCouponException(coupons.message)
        // A success that carries no list still yields a TotalPoint, with an empty coupon list.
        return TotalPoint(balance, coupons.data.orEmpty())
    }
}
