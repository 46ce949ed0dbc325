/*
 * Scrolls the pager to the selected tab's page when a tab is selected. The animated scroll
 * suspends and onPageSelected does not, so the scroll runs in a coroutine launched in the given
 * scope.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p4.CouponListPage

class PageSelectListener(
    val pagerState: PagerState,
    val scope: CoroutineScope
) : cc.OnPageSelectListener {
    override fun onPageSelected(tab: CouponListPage) {
        scope.launch {
            pagerState.animateScrollToPage(tab.page)
        }
    }
}
