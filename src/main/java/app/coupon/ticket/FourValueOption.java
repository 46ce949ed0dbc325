/*
 * Coupon item type whose value() always reports the constant 4.
 */
package app.coupon.ticket;

public final class FourValueOption implements CouponItemType {
    @Override
    public final int value() {
        return 4;
    }
}
