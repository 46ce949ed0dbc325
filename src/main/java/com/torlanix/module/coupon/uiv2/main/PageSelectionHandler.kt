/*
 * Selects a coupon tab through the main view model and loads the tab first unless it is already
 * loaded.
 */
package com.torlanix.module.coupon.uiv2.main

import p4.CouponListPage

class PageSelectionHandler(val activity: CouponMainActivityV2) : (CouponListPage) -> Unit {
    override fun invoke(it: CouponListPage) {
        val mainVM = activity.couponMainViewModel
        // Only the coupon list and collected list check isLoaded, and every other page is loaded
        // again on each selection. For example, selecting CouponList while its view model is
        // loaded calls selectTab alone; otherwise it calls loadTab and then selectTab.
        when (it) {
            CouponListPage.CouponList -> {
                if (mainVM.couponListViewModel.isLoaded) mainVM.selectTab(
                    it
                ) else {
                    mainVM.loadTab(it)
                    mainVM.selectTab(it)
                }
            }

            CouponListPage.CollectedCouponList -> {
                if (mainVM.myCouponViewModel.isLoaded) mainVM.selectTab(
                    it
                ) else {
                    mainVM.loadTab(it)
                    mainVM.selectTab(it)
                }
            }

            else -> {
                mainVM.loadTab(it)
                mainVM.selectTab(it)
            }
        }
    }
}
