/*
 * Scrolls a pager to the page of a chosen CouponListPage. The animated scroll suspends, so it is
 * launched in the given scope and invoke returns at once.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import p4.CouponListPage

class CouponListPageSelector(
    val pagerState: PagerState,
    val scope: CoroutineScope
) : (CouponListPage) -> Unit {
    override fun invoke(it: CouponListPage) {
        scope.launch {
            pagerState.animateScrollToPage(it.page)
        }
    }
}
