/*
 * List item with view type 3 that wraps a couponmodel Coupon2.
 */
package app.coupon.product

import couponmodel.Coupon2

internal class CouponSectionItem(
    private val item: Coupon2
) : ViewTypedItem<Coupon2> {
    override val viewType = 3
    override val itemData: Coupon2 get() = item
}
