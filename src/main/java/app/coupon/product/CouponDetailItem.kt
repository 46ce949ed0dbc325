/*
 * List item with view type 0 holding a Coupon2; with no arguments it holds a coupon built with
 * PRE_LOAD status.
 */
package app.coupon.product

import ra.Coupon2
import ra.Coupon2.CouponBuilder
import ra.Coupon2.CouponStatus

internal class CouponDetailItem(
    data: Coupon2 = Coupon2(CouponBuilder().apply { status = CouponStatus.PRE_LOAD }),
    itemData: Coupon2 = data
) : ViewTypedItem<Coupon2> {
    override val viewType = 0
    override val itemData: Coupon2 = itemData
}
