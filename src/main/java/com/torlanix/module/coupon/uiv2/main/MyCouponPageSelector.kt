/*
 * For a chosen CouponListPage, launches a coroutine in the given scope that animates the pager to
 * that page's index. invoke returns before the scroll finishes.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import p4.CouponListPage

class MyCouponPageSelector(val pagerState: PagerState, val scope: CoroutineScope) : (CouponListPage) -> Unit {
    override fun invoke(it: CouponListPage) {
        scope.launch {
            pagerState.animateScrollToPage(it.page)
        }
    }
}
