package ac

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import p4.CouponListPage

/**
 * State of the coupon centre: the selected tab, whether a refresh runs, and which tabs have loaded.
 * [loadTab] asks a tab to load (its screen watches [loadRequest]); [resetInitState] makes every tab
 * load again the next time it is selected.
 */
class CouponMainViewModel : ViewModel() {
    class TabState {
        var isLoaded = false
    }

    val isRefreshing = mutableStateOf(false)
    val selectedTab = mutableStateOf(CouponListPage.CouponList)
    val loadRequest = mutableIntStateOf(0)
    val couponListViewModel = TabState()
    val myCouponViewModel = TabState()

    private fun state(page: CouponListPage) = when (page) {
        CouponListPage.CouponList -> couponListViewModel
        CouponListPage.CollectedCouponList -> myCouponViewModel
        else -> null
    }

    fun selectTab(page: CouponListPage) {
        selectedTab.value = page
    }

    fun loadTab(page: CouponListPage) {
        state(page)?.isLoaded = true
        loadRequest.intValue++
    }

    fun resetInitState() {
        couponListViewModel.isLoaded = false
        myCouponViewModel.isLoaded = false
    }
}
