/*
 * List item with view type 2 that wraps a CouponListItem, returned as itemData.
 */
package app.coupon.product

import h8.CouponListItem

internal class MemberCollectionItem(
    private val item: CouponListItem
) : ViewTypedItem<CouponListItem> {
    override val viewType = 2
    override val itemData: CouponListItem get() = item
}
