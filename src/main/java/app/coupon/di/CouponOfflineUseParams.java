/*
 * Mutable bundle of the activity info and display data for the offline coupon-use module.
 */
package app.coupon.di;

import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo;
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData;

public final class CouponOfflineUseParams {

    public CouponOfflineUseActivityInfo activityInfo;
    public CouponOfflineUseDisplayData displayData;
}
