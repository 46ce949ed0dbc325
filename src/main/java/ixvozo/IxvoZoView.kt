package ixvozo

import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.module.coupon.service.CouponManager
import couponmodel.Coupon2

/** The point-exchange coupon list as its loader drives it. */
interface IxvoZoView {
    fun setEarliestExpireDate(nextExpireDate: TorlanixDate?)
    fun showExchangeConfirmDialog(exchangeItem: Coupon2, callback: CouponManager.ExchangeCallback)
    fun showEmptyState()
}
