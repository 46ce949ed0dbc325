package com.torlanix.base.router.args.coupon

import android.os.Bundle

/** Route arguments of the store picker for taking a coupon: the coupon and the store chosen before, if any. */
data class CouponStoreChooseActivityArg(val couponId: Long, val storeId: Long?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { CouponStoreChooseActivityArg(getLong("couponId"), (get("storeId") as Number?)?.toLong()) }
    }
}
