/*
 * Suspend call that fetches a user by id and auth token through the repository's API service.
 */
package app.wallet.ui

internal class WalletUserFetch(
    private val repository: WalletRepo,
    private val userId: String,
    private val authToken: String,
) {
    suspend operator fun invoke() = repository.api.service().getUser(userId, authToken)
}
