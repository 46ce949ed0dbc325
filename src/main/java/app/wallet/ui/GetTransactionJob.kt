/*
 * Fetches transactions for a wallet and date range through the repo's API service, passing the
 * continuation value through unchanged.
 */
package app.wallet.ui

internal class GetTransactionJob(
    private val repo: WalletRepo,
    private val walletId: String,
    private val startDate: String,
    private val endDate: String,
    private val continuation: String
) {

    suspend fun execute() =
        repo.api.service().getTransaction(
            walletId = walletId,
            startDate = startDate,
            endDate = endDate,
            continuation = continuation
        )
}
