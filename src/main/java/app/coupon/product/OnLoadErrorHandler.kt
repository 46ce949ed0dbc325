package app.coupon.product

/**
 * Error handler that sets the loading flag and refreshes the presenter state.
 */
internal class OnLoadErrorHandler(
    private val parent: CouponProductPresenter,
) : Function1<Throwable, Unit> {
    /**
     * The throwable is not inspected; every error triggers the same state refresh.
     */
    override fun invoke(p1: Throwable) {
        parent.isLoading = true
        parent.refreshState()
    }
}
