/*
 * Hosts the tab fragments in the activity's support fragment manager. It passes a
 * PageSelectListener that scrolls the shared pager, in the given scope, to the selected tab's
 * page.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import cc.TabFragmentHost
import kotlinx.coroutines.CoroutineScope

class TabFragmentContent(val activity: CouponMainActivityV2, val scope: CoroutineScope, val pagerState: PagerState) {
    @Composable
    operator fun invoke() {
        val fm = activity.supportFragmentManager
        TabFragmentHost(
            fm,
            PageSelectListener(pagerState, scope)
        )
    }
}
