/*
 * Runs biometric authentication from a fragment when invoked. It builds an authenticator for the
 * wallet config's key alias and prompts only when the state provider reports Success. In any other
 * state it shows a failure dialog with a fallback handler and records whether authentication is
 * possible.
 */
package com.garravio.sdk.wallet

import ui.BiometricFallbackHandler
import app.wallet.ui.BiometricResultHandler
import ui.BiometricState
import app.wallet.ui.NavigationHelper
import app.wallet.ui.StringRes2

class BiometricAuthAction(
  private val fragment: BiometricFragment,
  private val promptTitle: String
) : () -> Unit {

  override fun invoke() {
    val activity = fragment.requireActivity()
    val authenticator =
      BiometricAuthenticatorFactory.create(activity, fragment.viewModelLazy.value.getWalletConfig().keyAlias)

    when (authenticator.stateProvider.currentState()) {
      BiometricState.Success -> {
        authenticator.authenticate(
          fragment, promptTitle,
          BiometricResultHandler(fragment, authenticator)
        )
      }
      else -> {
        NavigationHelper.showDialog(
          fragment.requireActivity(),
          null,
          fragment.getString(StringRes2.biometrics_encrypt_fail),
          null,
          BiometricFallbackHandler(fragment),
        )
        // Set after the dialog is shown, so observers of biometricAvailable learn the device's
        // ability even when the prompt is skipped.
        fragment.viewModelLazy.value.biometricAvailable.value = authenticator.canAuthenticate()
      }
    }

  }
}
