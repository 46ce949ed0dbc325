package selection

import coupon.filter.model.CouponFilterOption
import coupon.filter.model.SelectedCouponFilter

/** Chooses one filter option of the collected coupons. */
object FilterSelector {
    class Result(val options: List<CouponFilterOption>, val filter: SelectedCouponFilter)

    /** [options] with [option] (and no other of its kind) chosen, and [filter] with its value. */
    fun select(options: List<CouponFilterOption>, filter: SelectedCouponFilter, option: CouponFilterOption): Result {
        val chosen = when (option) {
            is CouponFilterOption.Type -> filter.copy(type = option.type, typeId = option.typeId)
            is CouponFilterOption.Channel -> filter.copy(channel = option.channel)
            is CouponFilterOption.Threshold -> filter.copy(threshold = option.threshold)
            is CouponFilterOption.Sort -> filter.copy(sort = option.sort)
        }
        val marked = options.map { if (it::class == option::class) it.withSelected(it.isSameAs(option)) else it }
        return Result(marked, chosen)
    }
}
