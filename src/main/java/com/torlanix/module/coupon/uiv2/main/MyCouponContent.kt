/*
 * Renders MyCouponScreen so it fills the space. Its actions are built from the activity's
 * my-coupon and filter view models, a filter adapter, and a selector that scrolls the shared
 * pager.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coupon.collect.CollectActions
import kotlinx.coroutines.CoroutineScope
import app.coupon.main.CouponMainActions
import nc.MyCouponScreen

class MyCouponContent(val scope: CouponMainActivityV2, val uiState: CollectActions, val coroutineScope: CoroutineScope, val pagerState:
PagerState) {
    @Composable
    operator fun invoke() {
        val contentModifier = Modifier.fillMaxSize()
        val viewModel = scope.myCouponViewModel
        val filterViewModel = scope.filterViewModel
        // Here scope holds the activity itself, while page scrolls run in coroutineScope. Unlike
        // the coupon list content, no init-state reset callback is passed, and the refreshing flag
        // is read once per invocation.
        MyCouponScreen(
            contentModifier,
            CouponMainActions(
                scope,
                viewModel,
                // Action
                MyCouponFilterLaunchAdapter(filterViewModel),
                MyCouponPageSelector(pagerState, coroutineScope)
            ),
            scope.couponMainViewModel.isRefreshing.value,
            uiState
        )
    }
}
