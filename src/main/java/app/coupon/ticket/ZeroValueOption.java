/*
 * Coupon item type whose value() always reports the constant 0.
 */
package app.coupon.ticket;

public final class ZeroValueOption implements CouponItemType {
    @Override
    public final int value() {
        return 0;
    }
}
