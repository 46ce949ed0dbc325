/*
 * Declares an empty object that only code in this file can reference.
 */
package app.coupon.cytero

private object CouponStabilityMarker
