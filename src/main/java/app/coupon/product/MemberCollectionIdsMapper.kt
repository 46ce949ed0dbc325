package app.coupon.product

/**
 * Passes the member collection ids on to the presenter's coupon loading.
 */
internal class MemberCollectionIdsMapper(
    private val parent: CouponProductPresenter,
) : (List<String>) -> Any {

    /**
     * Returns whatever loadCouponWithMembers returns, typed as Any.
     */
    override fun invoke(memberCollectionIds: List<String>): Any =
        parent.loadCouponWithMembers(memberCollectionIds)
}
