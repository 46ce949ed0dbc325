/*
 * Requests transferred coupons through the given CouponApiClient with sort 0 and no id.
 */
package app.api2

class TransferredCouponListContinuation(
    private val client: CouponApiClient,
) {
    suspend fun fetch() = client.getTransferredCouponList(
        sort = 0,
        id = null,
    )
}
