/*
 * CouponHandler implementation with no members of its own.
 */
package app.coupon.di;

import couponcore.CouponHandler;

public final class EmptyCouponHandler implements CouponHandler {
    public EmptyCouponHandler() { }
}
