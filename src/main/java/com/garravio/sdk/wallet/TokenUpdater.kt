/*
 * Stores each token it receives on the shared wallet model, replacing the previous one.
 */
package com.garravio.sdk.wallet

class TokenUpdater(private val viewModel: WalletActivityViewModel) : (String) -> Unit {

  override fun invoke(token: String) {
    viewModel.token = token
  }
}
