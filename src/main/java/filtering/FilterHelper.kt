package filtering

import app.coupon.CouponListApiEntity
import com.torlanix.data.model.cytero.v2.CouponType
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.SelectedCouponFilter
import selection.FilterSelector

/** Applies one filter option of the coupon centre to its coupons. */
object FilterHelper {
    class Result(val coupons: List<CouponListApiEntity>, val filter: SelectedCouponFilter)

    /** [filter] with [option] chosen, and the [coupons] of the chosen type. */
    fun applyOption(coupons: List<CouponListApiEntity>, filter: SelectedCouponFilter, option: CouponFilterOption): Result {
        val chosen = FilterSelector.select(emptyList(), filter, option).filter
        return Result(coupons.filter { chosen.type == CouponType.All || it.coupon.couponType == chosen.type }, chosen)
    }
}
