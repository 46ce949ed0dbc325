package app.coupon.product

import io.reactivex.Single

/**
 * Passes the member collection ids on to the presenter's coupon loading.
 */
internal class MemberCollectionIdsMapper(
    private val parent: CouponProductPresenter,
) : (List<String>) -> Single<CouponProductPresenter.CouponData> {

    /**
     * Returns what loadCouponWithMembers returns.
     */
    override fun invoke(memberCollectionIds: List<String>): Single<CouponProductPresenter.CouponData> =
        parent.loadCouponWithMembers(memberCollectionIds)
}
