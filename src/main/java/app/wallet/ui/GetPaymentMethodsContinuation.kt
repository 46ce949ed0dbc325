/*
 * Suspends while fetching payment methods from the repository's API service, passing every
 * argument by name and returning its Result unchanged, with no failure handling here.
 */
package app.wallet.ui

private suspend fun getPaymentMethods(
    repo: WalletRepo,
    language: String,
    country: String,
    merchantId: String,
    currentCountry: String,
    sessionToken: String
): Result<PaymentMethodsResponse> = repo.api.service().getPaymentMethods(
    language = language,
    country = country,
    merchantId = merchantId,
    currentCountry = currentCountry,
    sessionToken = sessionToken,
)
