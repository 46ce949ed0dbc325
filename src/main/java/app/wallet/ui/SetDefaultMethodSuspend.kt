/*
 * Suspending wrapper that sends a method id, two headers and an order-number request through the
 * repo's service.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.SetDefaultMethodRequest

suspend fun setDefaultMethodSuspend(repo: WalletRepo, methodId: String, authHeader: String, contentHeader: String, orderNumber: String) =
    repo.api.service().setDefaultMethod(methodId, authHeader, contentHeader, SetDefaultMethodRequest(orderNumber))
