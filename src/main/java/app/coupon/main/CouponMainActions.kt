/*
 * Connects the coupon main screen to MyCouponViewModel. It shares the view model's Compose states
 * with the screen and turns coupon taps into offline-use events, an app-verification job or a
 * direct use call. It also applies filter choices by logging the click, recomputing options and
 * refreshing. Filter dialog results come back through a FilterOptionCallback that holds this
 * object. startOfflineUse, which CouponUseClickListener calls, builds the offline-use route and
 * navigates from the stored context.
 */
package app.coupon.main

import action.CouponAction
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo
import com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2
import com.torlanix.module.coupon.uiv2.main.MyCouponFilterLaunchAdapter
import com.torlanix.module.coupon.uiv2.main.MyCouponPageSelector
import coupon.filter.model.FilterSubmitCallback as CouponFilterLauncher
import coupon.filter.model.CouponFilterOption
import coupon.filter.model.SelectedCouponFilter
import kotlinx.coroutines.launch
import offline.OfflineUseEvent
import p4.CouponListPage as CouponPage
import na.AppStrings
import app.router.generated.createRoute
import navigation.CouponStoreNavigator
import screen.MyCouponScreenHandler
import selection.FilterSelector

/**
 * The constructor takes the concrete activity, launcher adapter and page selector, but stores them
 * as Context, CouponFilterLauncher and a Function1, so the rest of the class uses only those wider
 * types.
 */
class CouponMainActions(
    context: CouponMainActivityV2,
    val viewModel: MyCouponViewModel,
    couponFilterLauncher: MyCouponFilterLaunchAdapter,
    selectTabPage: MyCouponPageSelector
) : MyCouponScreenHandler {
    val context: Context = context
    val couponFilterLauncher: CouponFilterLauncher = couponFilterLauncher
    val selectTabPage: Function1<CouponPage, Unit> = selectTabPage

    /**
     * These overrides hold the MutableState objects read from the view model once, at
     * construction, and give them to the screen through the handler interface.
     */
    override val getOptionsState: MutableState<List<CouponFilterOption>> = viewModel.optionsState
    override val getSelectedOptionState: MutableState<CouponFilterOption?> = viewModel.selectedOptionState
    override val getFilterLabelState: MutableState<CharSequence> = viewModel.filterLabelState
    override val getCountState: MutableState<Long> = viewModel.countState
    override val getShowFilterState: MutableState<Boolean> = viewModel.showFilterState
    override val getRefreshState: MutableState<Boolean> = viewModel.refreshState
    val listState = viewModel.listState

    /**
     * Only UseOffline and Use do anything, and every other action is ignored. UseOffline first
     * looks the coupon up by the id pair and returns silently if the repository has no such
     * coupon.
     */
    override fun onCouponAction(couponId: Long, couponSeqId: Long, action: CouponAction) {
        when (action) {
            CouponAction.UseOffline -> {
                val coupon = viewModel.repo.getCoupon(couponId, couponSeqId) ?: return
                when (coupon.couponType) {
                    CouponType.Gift -> {
                        // The outer URL is used only when the outer code and the outer URL are
                        // both non-empty. For example, a code with a null URL falls through to the
                        // offline-use event that carries the custom id.
                        if (!coupon.offlineUseOuterCode.isNullOrEmpty() && !coupon.offlineUseOuterUrl.isNullOrEmpty()) {
                            viewModel.offlineUseEvent.value = OfflineUseEvent.OpenOuterUrl(couponId, couponSeqId)
                        } else {
                            // When the coupon has no verification type, POSScan is used.
                            viewModel.offlineUseEvent.value = OfflineUseEvent.OpenOfflineUse(
                                couponId, couponSeqId, coupon.couponType ?: CouponType.All,
                                coupon.cyteRoCustomId, coupon.verificationType ?: CouponVerificationType.POSScan
                            )
                        }
                    }
                    CouponType.Discount, CouponType.CyteRoCustom, CouponType.Store -> {
                        // For App verification, loading is switched on before the job starts. The
                        // job runs in viewModelScope, so it is cancelled along with the view
                        // model.
                        if (coupon.verificationType == CouponVerificationType.App) {
                            viewModel.loadingState.value = true
                            viewModel.viewModelScope.launch(
                                block = VerifyAppCouponJob(true, null, coupon, viewModel, couponId, couponSeqId)
                            )
                        } else {
                            // Any verification other than App, including null, opens offline use
                            // with a null custom id, even for CyteRoCustom coupons.
                            viewModel.offlineUseEvent.value =
                                OfflineUseEvent.OpenOfflineUse(
                                    couponId,
                                    couponSeqId,
                                    coupon.couponType ?: CouponType.All,
                                    null,
                                    coupon.verificationType ?: CouponVerificationType.POSScan
                                )
                        }
                    }
                    else -> {
                        // do nothing.
                    }
                }
            }

            // This does the same as useCoupon below: both pass straight to viewModel.useCoupon.
            CouponAction.Use -> {
                viewModel.useCoupon(couponId, couponSeqId)
            }

            else -> {
                // do nothing.
            }
        }
    }

    override fun useCoupon(couponId: Long, couponSeqId: Long) {
        viewModel.useCoupon(couponId, couponSeqId)
    }

    /**
     * Gives the launcher the default filter, the view model's filter setting and its current
     * selection. The submitted choice returns through FilterOptionCallback.onSubmit, which needs
     * this object as its target.
     */
    override fun openFilterDialog() {
        couponFilterLauncher.onSubmit(
            SelectedCouponFilter.DEFAULT,
            viewModel.filterSetting,
            viewModel.selectedFilter,
            FilterOptionCallback(this)
        )
    }

    /**
     * Logs the tapped option's name, then lets FilterSelector build the new displayed options and
     * filter from the full option list, the current selection and the tapped option. The filter is
     * marked applied whenever the result differs from DEFAULT, and refresh is called only after
     * selectedFilter has been replaced.
     */
    override fun onFilterOptionSelected(option: CouponFilterOption) {
        val viewModel = this.viewModel
        val tracker = viewModel.repo.tracker
        AnalyticsTracker.getInstance().trackEvent(
            tracker.context.getString(AppStrings.fa_click_outer_filter), null, option.name, null, null, null
        )
        val result = FilterSelector.select(viewModel.optionsState.value, viewModel.selectedFilter, option)
        viewModel.displayOptionsState.value = result.options
        viewModel.selectedFilter = result.filter
        viewModel.filterAppliedState.value = result.filter != SelectedCouponFilter.DEFAULT
        viewModel.refresh()
    }

    fun startOfflineUse(
        couponId: Long,
        couponSeqId: Long,
        couponType: CouponType,
        useCustomGiftId: Long?,
        verificationType: CouponVerificationType
    ) {
        // Only these four coupon types give a route. Any other type yields null, and the method
        // returns without navigating.
        val route = when (couponType) {
            CouponType.Discount, CouponType.CyteRoCustom, CouponType.Gift, CouponType.Store -> {
                CouponStoreNavigator.createRoute(
                    CouponOfflineUseActivityArgs(
                        CouponOfflineUseActivityInfo(
                            couponId, couponSeqId,
                            couponType, useCustomGiftId, verificationType, false
                        ), null
                    )
                )
            }

            else -> null
        } ?: return
        // Navigation starts from the activity passed to the constructor and stored as context.
        route.navigate(context, null)
    }

}
