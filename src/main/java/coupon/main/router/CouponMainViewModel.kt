package coupon.main.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coupon.list.CouponListState
import coupon.list.CouponListType

class CouponMainViewModel : ViewModel() {

    val stateLiveData: MutableLiveData<CouponListState> = MutableLiveData()

    fun updateCouponState(type: String?, tag: String?) {
        // Unknown or null types default to the coupon list, and a null tag defaults to "cytero".
        stateLiveData.value = CouponListState(
            when (type) {
                "list" -> CouponListType.CouponList
                "ecouponhistory" -> CouponListType.History
                "myecoupon" -> CouponListType.MyCoupon
                else -> CouponListType.CouponList
            },
            tag ?: "cytero"
        )
    }
}
