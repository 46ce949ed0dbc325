/*
 * Fetches pending payments for one user directly from the repository's API service.
 */
package app.wallet.ui

class PendingPaymentsCoroutine(val repo: WalletRepo, val userId: String) {
    suspend operator fun invoke() =
        repo.api.service().getPendingPayments(userId)
}
