/*
 * Connects coupon main screen events to a CouponListViewModel. It holds the activity context,
 * filter launcher, tab selector and reset callback, and it exposes the view model's state objects
 * through the CouponMainActions getters. Choosing a filter option updates the filtered list and
 * the current filter, then reloads. A take request either routes to store selection, asks for
 * login, or starts the take in the view model scope. Selecting a coupon posts a detail state to
 * actionState.
 */
package coupon.list2

import android.content.Context
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2
import com.torlanix.module.coupon.uiv2.main.FilterLaunchAdapter
import com.torlanix.module.coupon.uiv2.main.CouponListPageSelector
import com.torlanix.module.coupon.uiv2.main.ResetInitStateReference
import coupon.ui.CouponListState
import couponaction.CouponActionType
import coupon.filter.model.FilterSubmitCallback as CouponFilterLauncher
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.SelectedCouponFilter
import couponmain.CouponMainActions
import p4.CouponListPage as CouponTab
import filtering.FilterHelper
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import na.AppStrings
import analytics.AnalyticsTracker
import login.LoginManager

class CouponMainStateHolder(
    context: CouponMainActivityV2,
    val viewModel: CouponListViewModel,
    couponFilterLauncher: FilterLaunchAdapter,
    selectTabPage: CouponListPageSelector,
    resetInitState: ResetInitStateReference
) : CouponMainActions {

    val context: Context = context

    /**
     * The FilterLaunchAdapter is kept under the FilterSubmitCallback type, imported as
     * CouponFilterLauncher, and onFilterClick calls its onSubmit.
     */
    private val couponFilterLauncher: CouponFilterLauncher = couponFilterLauncher

    /**
     * The page selector and the reset reference are assigned to function types, so each must be
     * callable as that function.
     */
    val selectTabPage: (CouponTab) -> Unit = selectTabPage

    private val resetInitState: () -> Unit = resetInitState

    /**
     * These references are read once at construction, so the getters below return the objects the
     * view model held at that time.
     */
    private val listState = viewModel.listState

    private val selectedTabState = viewModel.selectedTabState

    private val couponsState = viewModel.allCoupons

    private val filterState = viewModel.filterState

    private val sortState = viewModel.sortState

    private val dialogState = viewModel.dialogState

    private val initState = viewModel.initState

    /** The list's pending event. */
    val actionState = viewModel.actionState

    /** A coupon was taken: the list and the other tabs load again. */
    fun onCouponCollected() {
        resetInitState()
        viewModel.reload()
    }

    override fun onFilterOptionSelected(option: CouponFilterOption) {
        val tracker = viewModel.repo.tracker
        // The click is tracked with the option's name as its label before the filter is applied.
        AnalyticsTracker.getInstance().trackEvent(
            tracker.context.getString(AppStrings.fa_click_outer_filter),
            null,
            option.name,
            null,
            null,
            null
        )
        // FilterHelper works on the full coupon list and the current filter, and its result
        // replaces both the filtered list and the current filter.
        val result = FilterHelper.applyOption(viewModel.allCoupons.value, viewModel.currentFilter, option)
        viewModel.filteredCoupons.value = result.coupons
        viewModel.currentFilter = result.filter
        // The flag is true whenever the new filter differs from DEFAULT, so an option that yields
        // the default filter clears it.
        viewModel.isFilterApplied.value = result.filter != SelectedCouponFilter.DEFAULT
        viewModel.reload()
    }

    override fun getSelectedTabState() = selectedTabState

    override fun onCouponAction(couponId: Long, couponItem: Long, action: CouponActionType) {
        // Only Take is handled; every other action type does nothing.
        when (action) {
            CouponActionType.Take -> {
                val coupon = viewModel.repo.getCouponEntity(couponId)?.coupon
                val actionState = viewModel.actionState
                // Location-dispatched custom and gift coupons go through the store selection instead of a direct take.
                if (coupon != null && (coupon.couponType == CouponType.CyteRoCustom || coupon.couponType == CouponType.Gift) && coupon.isAssignLocationDispatched == true) {
                    // A logged-out user gets ReadyState here, without the coupon id.
                    if (!LoginManager.isLoggedIn()) {
                        actionState.value = CouponListState.ReadyState
                        return
                    }
                    // The type cannot be null here because the check above matched one of two
                    // types, so the !! cannot throw.
                    actionState.value = CouponListState.CouponTypeState(
                        couponId,
                        coupon.couponType!!
                    )
                    return
                }
                // Other coupons give a logged-out user IdState, which carries the id, unlike the
                // branch above.
                if (!LoginManager.isLoggedIn()) {
                    actionState.value = CouponListState.IdState(couponId)
                    return
                }
                // Loading is set on the calling thread before the launch, so it is already true
                // when takeCoupon starts.
                viewModel.loading.value = true
                viewModel.viewModelScope.launch {
                    viewModel.takeCoupon(couponId)
                }
            }
            else -> {
            }
        }
    }

    override fun getDialogState() = dialogState

    override fun onFilterClick() {
        val key = SelectedCouponFilter.DEFAULT
        // The default filter is passed as the key, together with the view model's settings and
        // current filter; the trailing lambda is empty.
        couponFilterLauncher.onSubmit(
            key,
            viewModel.filterSetting,
            viewModel.currentFilter
        ) {
        }
    }

    override fun onCouponSelected(couponId: Long, status: Long) {
        val coupon = viewModel.repo.getCouponEntity(couponId)
        // An unknown id posts nothing, and a missing coupon type falls back to CouponType.All.
        if (coupon != null) {
            viewModel.actionState.value = CouponListState.CouponDetailState(
                couponId,
                status,
                coupon.coupon.couponType ?: CouponType.All,
                coupon.isAvailable
            )
        }
    }

    override fun getCouponsState() = couponsState

    override fun getFilterState() = filterState

    override fun getSortState() = sortState

    override fun getListState() = listState
}
