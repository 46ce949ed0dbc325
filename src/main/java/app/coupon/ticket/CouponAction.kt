/*
 * Lists the three actions a coupon item can carry: Collect, Use and NoAction.
 */
package app.coupon.ticket

enum class CouponAction { Collect, Use, NoAction }
