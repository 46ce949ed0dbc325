package com.torlanix.base.router.args.coupon

import android.os.Bundle

/** Route arguments of the coupon centre: the tab to open first, if any. */
data class CouponMainActivityV2Arg(val selectedTab: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CouponMainActivityV2Arg(bundle.getString("selectedTab"))
    }
}
