package coupon.list2

import android.app.Application
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.CollectingCouponStatus
import app.coupon.CouponListApiEntity
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.CouponSort
import coupon.filter.model.SelectedCouponFilter
import coupon.ui.CouponListState
import kotlinx.coroutines.launch

/**
 * The coupon centre's list of the shop's coupons: the coupons fetched with the current filter, the
 * pending event of the list ([actionState]) and taking a coupon.
 */
class CouponListViewModel(application: Application) : AndroidViewModel(application) {
    val repo = CouponListRepo(application)
    val listState = LazyListState()
    val selectedTabState = mutableStateOf(0)
    val allCoupons: MutableState<List<CouponListApiEntity>> = mutableStateOf(emptyList())
    val filteredCoupons: MutableState<List<CouponListApiEntity>> = mutableStateOf(emptyList())
    val isFilterApplied = mutableStateOf(false)
    val filterState: MutableState<Boolean> = isFilterApplied
    val sortState = mutableStateOf(CouponSort.UsingCloseToFar)
    val loading = mutableStateOf(false)
    val dialogState: MutableState<Boolean> = loading
    val initState = mutableStateOf(false)
    val actionState: MutableState<CouponListState> = mutableStateOf(CouponListState.IdleState)
    /** The coupons' load error, shown in place of the list; null when they loaded. */
    val errorState = mutableStateOf<Throwable?>(null)
    var currentFilter = SelectedCouponFilter.DEFAULT
    var filterSetting = CouponFilterSetting()

    /** Fetches the coupons again with [currentFilter]. */
    fun reload() {
        viewModelScope.launch {
            loading.value = true
            runCatching { repo.fetch(PAGE_SIZE, currentFilter) }
                .onSuccess {
                    allCoupons.value = it
                    filteredCoupons.value = it
                    errorState.value = null
                }
                .onFailure { errorState.value = it }
            initState.value = true
            loading.value = false
        }
    }

    /** Takes coupon [couponId]; the server's answer (a failed call: an empty failure) becomes the list's next event. */
    suspend fun takeCoupon(couponId: Long) {
        val status = runCatching { repo.takeCoupon(couponId) }
            .getOrElse { CollectingCouponStatus.Failed("") }
        loading.value = false
        actionState.value = CouponListState.StatusState(status)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
