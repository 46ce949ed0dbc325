/*
 * Ignores its Int argument and reloads the product list through loadProductList(1, pageSize, 0,
 * false).
 */
package app.coupon.product

internal class ReloadCouponLambda(
    private val parent: CouponProductPresenter,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        parent.loadProductList(1, parent.repo.pageSize, 0, false)
    }
}
