/*
 * Coupon screen kinds, with a factory that derives one kind from three flags.
 */
package app.coupon2

import kotlin.jvm.JvmStatic

enum class CouponType2 {
    Coupon,

    Point,

    CouponPoint,

    Outer,

    Nothing;

    companion object {
        @JvmStatic
        fun from(coupon: Boolean, point: Boolean, outer: Boolean): CouponType2 {
            // Checks run in priority order: coupon with point first, then coupon, point, outer;
            // (false, true, true) gives Point.
            if (coupon && point) {
                return CouponPoint
            }

            if (coupon) {
                return Coupon
            }

            if (point) {
                return Point
            }

            if (outer) {
                return Outer
            }

            return Nothing
        }
    }
}
