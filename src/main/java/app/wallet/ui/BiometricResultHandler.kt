/*
 * Handles a biometric result: success is passed to the fragment, and any other result shows the
 * encryption-failure dialog, whose confirm action dismisses the screen.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.BiometricFragment
import com.garravio.sdk.wallet.BiometricManager

class BiometricResultHandler(
    private val fragment: BiometricFragment,
    biometricHelper: BiometricHelper,
) : Function1<BiometricResult, Unit> {
    private val biometricManager: BiometricManager = biometricHelper

    override fun invoke(result: BiometricResult) {
        if (result == BiometricResult.Success) {
            fragment.onBiometricSuccess()
        } else {
            fragment.requireActivity().showMessageDialog(
                message = fragment.getString(StringRes2.biometrics_encrypt_fail),
                onYes = DismissScreenLambda(fragment = fragment),
            )
        }
        // Runs after either branch, so every result re-reads biometric availability from the
        // helper into the view model.
        val flagSale5 = fragment.walletViewModel
            .value
        flagSale5.biometricAvailable.value = (biometricManager as BiometricHelper).canAuthenticate()
    }
}
