/*
 * Holds Compose state for the collected-coupon screen. refresh runs the repo fetch in
 * viewModelScope and writes the list, the count and any error into state. useCoupon looks the
 * coupon up in the repo's map, which that fetch fills, so it does nothing until a refresh has
 * loaded the coupon. updateFilter only stores the filter; a refresh must follow for the list to
 * reflect it.
 */
package app.coupon.main

import android.app.Application
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.MemberCoupon
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.SelectedCouponFilter
import kotlinx.coroutines.launch
import offline.OfflineUseEvent

/**
 * The coupon centre's collected coupons: the member's coupons fetched with the selected filter, how
 * many there are, and where using one leads ([offlineUseEvent]).
 */
class MyCouponViewModel(application: Application) : AndroidViewModel(application) {
    val repo = MyCouponRepo(application)
    val coupons: MutableState<List<MemberCoupon>> = mutableStateOf(emptyList())
    val optionsState: MutableState<List<CouponFilterOption>> = mutableStateOf(emptyList())
    /**
     * This is the same state object as optionsState, not a copy, so writing either one changes
     * both.
     */
    val displayOptionsState: MutableState<List<CouponFilterOption>> = optionsState
    val selectedOptionState: MutableState<CouponFilterOption?> = mutableStateOf(null)
    val filterLabelState: MutableState<CharSequence> = mutableStateOf("")
    val countState: MutableState<Long> = mutableStateOf(0L)
    val showFilterState = mutableStateOf(false)
    val refreshState = mutableStateOf(false)
    val filterAppliedState = mutableStateOf(false)
    val loadingState = mutableStateOf(false)
    val listState = LazyListState()
    val offlineUseEvent: MutableState<OfflineUseEvent?> = mutableStateOf(null)
    /** The coupons' load error, shown in place of the list; null when they loaded. */
    val errorState = mutableStateOf<Throwable?>(null)
    val initState = mutableStateOf(false)
    var selectedFilter = SelectedCouponFilter.DEFAULT
    var filterSetting = CouponFilterSetting()

    fun updateFilter(filter: SelectedCouponFilter) {
        selectedFilter = filter
        // The mark is set whenever the filter differs from the default, so selecting the default
        // again clears it.
        filterAppliedState.value = filter != SelectedCouponFilter.DEFAULT
    }

    /** Fetches the member's coupons again with [selectedFilter]. */
    fun refresh() {
        viewModelScope.launch {
            refreshState.value = true
            // A failure in any page reaches this point because the repo rethrows the page error.
            // On failure the previous list stays shown and only errorState changes.
            runCatching { repo.fetch(PAGE_SIZE, selectedFilter) }
                .onSuccess { (list, total) ->
                    coupons.value = list
                    countState.value = total.toLong()
                    errorState.value = null
                }
                .onFailure { errorState.value = it }
            // This is set after both success and failure, so the screen leaves its first-load
            // state even when the load failed.
            initState.value = true
            refreshState.value = false
        }
    }

    /** Uses the member's coupon [couponId] ([couponSeqId]th take) at a store: its offline use page. */
    fun useCoupon(couponId: Long, couponSeqId: Long) {
        // A coupon that is not in the repo's map, for example one requested before the first
        // fetch, is ignored.
        val coupon = repo.getCoupon(couponId, couponSeqId) ?: return
        offlineUseEvent.value = OfflineUseEvent.OpenOfflineUse(
            couponId, couponSeqId, coupon.couponType ?: com.torlanix.data.model.cytero.v2.CouponType.All, coupon.cyteRoCustomId,
            coupon.verificationType ?: com.torlanix.data.model.cytero.v2.CouponVerificationType.POSScan
        )
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
