package com.torlanix.module.coupon.uiv2.main

import ac.CouponMainViewModel
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.coupon.CouponMainActivityV2Arg
import p4.CouponListPage

/** Coupon centre screen (second version), opened through its route on the tab the route names. */
class CouponMainActivityV2 : NyBaseActionBarActivity() {
    val couponMainViewModel: CouponMainViewModel by lazy { ViewModelProvider(this)[CouponMainViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tab = CouponMainActivityV2Arg.fromBundle(intent?.extras ?: Bundle()).selectedTab
        CouponListPage.values().firstOrNull { it.name.equals(tab, true) }?.let { PageSelectionHandler(this)(it) }
    }
}
