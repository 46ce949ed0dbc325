package app.coupon.product

/**
 * Item of the coupon product list. View types: 0 [CouponDetailItem],
 * 1 [CategoryTreeViewItem], 2 [MemberCollectionItem], 3 [CouponSectionItem].
 * itemData is the backing model.
 */
internal sealed interface ViewTypedItem<T> {
    /**
     * Each implementation fixes its own constant; the numbers must stay distinct across the four
     * item classes.
     */
    val viewType: Int
    val itemData: T
}
