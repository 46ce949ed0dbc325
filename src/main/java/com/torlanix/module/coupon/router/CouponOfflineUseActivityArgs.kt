/*
 * Rebuilds the offline coupon use screen's arguments from a Bundle: "couponInfo" is required and
 * "couponDisplayData" may be absent.
 */
package com.torlanix.module.coupon.router

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData

/** Route arguments of the offline coupon use screen. */
data class CouponOfflineUseActivityArgs(val info: CouponOfflineUseActivityInfo, val displayData: CouponOfflineUseDisplayData?) {
    companion object {
        /**
         * Static for Java callers; a missing couponInfo throws IllegalArgumentException with
         * "couponInfo is required".
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CouponOfflineUseActivityArgs(
            requireNotNull(BundleCompat.getParcelable(bundle, "couponInfo", CouponOfflineUseActivityInfo::class.java)) { "couponInfo is required" },
            BundleCompat.getParcelable(bundle, "couponDisplayData", CouponOfflineUseDisplayData::class.java),
        )
    }
}
