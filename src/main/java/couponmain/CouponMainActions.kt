package couponmain

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.coupon.CouponListApiEntity
import com.torlanix.data.model.cytero.v2.CouponSort
import coupon.filter.model.CouponFilterOption
import couponaction.CouponActionType

/** What the coupon centre's list shows and what its taps do. */
interface CouponMainActions {
    fun getSelectedTabState(): MutableState<Int>
    fun getDialogState(): MutableState<Boolean>
    fun getCouponsState(): MutableState<List<CouponListApiEntity>>
    fun getFilterState(): MutableState<Boolean>
    fun getSortState(): MutableState<CouponSort>
    fun getListState(): LazyListState
    fun onFilterOptionSelected(option: CouponFilterOption)
    fun onFilterClick()
    /** The button of coupon [couponId] asks for [action]. */
    fun onCouponAction(couponId: Long, couponItem: Long, action: CouponActionType)
    /** Coupon [couponId] is tapped. */
    fun onCouponSelected(couponId: Long, status: Long)
}
