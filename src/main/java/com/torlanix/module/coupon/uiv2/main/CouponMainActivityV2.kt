package com.torlanix.module.coupon.uiv2.main

import ac.CouponMainViewModel
import app.coupon.main.MyCouponViewModel
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.coupon.CouponMainActivityV2Arg
import coupon.collect.CollectActions
import coupon.compose.CouponMainScreen
import coupon.filter.CouponFilterDialog
import coupon.filter.viewmodel.CouponFilterViewModel
import coupon.list2.CouponListViewModel
import login.LoginManager
import login.LoginRouter
import p4.CouponListPage

/**
 * Coupon centre screen (second version), opened through its route on the tab the route names: the
 * shop's coupons, the member's collected coupons and their history, in a pager under a tab row, and
 * the coupon filter's sheet.
 */
class CouponMainActivityV2 : NyBaseActionBarActivity() {
    val couponMainViewModel: CouponMainViewModel by lazy { ViewModelProvider(this)[CouponMainViewModel::class.java] }
    val couponListViewModel: CouponListViewModel by lazy { ViewModelProvider(this)[CouponListViewModel::class.java] }
    val myCouponViewModel: MyCouponViewModel by lazy { ViewModelProvider(this)[MyCouponViewModel::class.java] }
    val filterViewModel: CouponFilterViewModel by lazy { ViewModelProvider(this)[CouponFilterViewModel::class.java] }
    /** Whether a member is logged in; read again each time the screen comes back. */
    val loginState = mutableStateOf(LoginManager.isLoggedIn())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tab = CouponMainActivityV2Arg.fromBundle(intent?.extras ?: Bundle()).selectedTab
        val first = CouponListPage.values().firstOrNull { it.name.equals(tab, true) }
        first?.let { PageSelectionHandler(this)(it) }
        setContent {
            // A load asked of the collected tab (PageSelectionHandler, once a take reset it) fetches the member's coupons again.
            LaunchedEffect(couponMainViewModel.loadRequest.intValue) {
                if (couponMainViewModel.selectedTab.value == CouponListPage.CollectedCouponList) myCouponViewModel.initState.value = false
            }
            val pagerState = rememberPagerState(first?.page ?: 0, pageCount = TabCountProvider)
            val scope = rememberCoroutineScope()
            val openLogin = { LoginRouter.getInstance().openLogin(this, null) }
            CouponMainScreen(
                Modifier,
                pagerState,
                loginState,
                onLoginPrompt = openLogin,
                couponListContent = { CouponListContent(this, CollectActions.NoOp, scope, pagerState)() },
                collectedCouponContent = { MyCouponContent(this, CollectActions.NoOp, scope, pagerState)() },
                historyContent = { TabFragmentContent(this, scope, pagerState)() },
                onTabSelected = PageSelectionHandler(this),
            )
            CouponFilterDialog(filterViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        loginState.value = LoginManager.isLoggedIn()
    }
}
