/*
 * Renders the coupon list page so it fills the available space and wires it to the activity's view
 * models. Filter submissions go to the filter view model, page choices scroll the shared pager in
 * the given scope, and a reset callback clears the main view model's init state.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coupon.collect.CollectActions
import coupon.list2.CouponMainStateHolder
import coupon.ui.CouponListPage
import kotlinx.coroutines.CoroutineScope

class CouponListContent(val activity: CouponMainActivityV2, val uiState: CollectActions, val scope: CoroutineScope, val pagerState:
PagerState) {
    @Composable
    operator fun invoke() {
        val contentModifier = Modifier.fillMaxSize()
        val viewModel = activity.couponListViewModel
        val filterViewModel = activity.filterViewModel
        // A new state holder and new callbacks are built on every invocation. The refreshing flag
        // is passed as its value at that moment.
        CouponListPage(
            contentModifier,
            CouponMainStateHolder(
                activity,
                viewModel,
                // Action
                FilterLaunchAdapter(filterViewModel),
                CouponListPageSelector(pagerState, scope),
                ResetInitStateReference(activity.couponMainViewModel)
            ),
            activity.couponMainViewModel.isRefreshing.value,
            uiState
        )
    }
}
