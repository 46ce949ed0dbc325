package filtering

import app.coupon.CouponListApiEntity
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.SelectedCouponFilter

/** Applies one filter option of the coupon centre to its coupons. */
object FilterHelper {
    class Result(val coupons: List<CouponListApiEntity>, val filter: SelectedCouponFilter)

    /** [filter] with [option] chosen, and the [coupons] of the chosen type. */
    fun applyOption(coupons: List<CouponListApiEntity>, filter: SelectedCouponFilter, option: CouponFilterOption): Result {
        val chosen = when (option) {
            is CouponFilterOption.Type -> filter.copy(type = option.type, typeId = option.typeId)
            is CouponFilterOption.Channel -> filter.copy(channel = option.channel)
            is CouponFilterOption.Threshold -> filter.copy(threshold = option.threshold)
            is CouponFilterOption.Sort -> filter.copy(sort = option.sort)
        }
        return Result(coupons.filter { chosen.type == com.torlanix.data.model.cytero.v2.CouponType.All || it.coupon.couponType == chosen.type }, chosen)
    }
}
